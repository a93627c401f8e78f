package com.elrebex.shoppingguide.model;

import java.io.Serializable;

/**
 * One round of a timed sale: its start and the label its tab shows. Serializable so it travels
 * in a fragment's arguments.
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private String round_show;
    /**
     * The round's state: 0 ended, 1 rushing now, 2 upcoming.
     */
    private int status;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    /**
     * Used as an index into the ddq_round_states array to build the round's tab title.
     */
    public int getStatus() {
        return status;
    }
}
