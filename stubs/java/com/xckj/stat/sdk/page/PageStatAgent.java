// Stand-in for the analytics SDK's page agent: the same logging calls as its agent.
package com.xckj.stat.sdk.page;

import com.xckj.stat.sdk.agent.StatAgent;

public class PageStatAgent extends StatAgent {
}
