// Stand-in for the analytics SDK's core agent: the same logging calls as its agent.
package com.xckj.stat.sdk.core;

public class StatAgent extends com.xckj.stat.sdk.agent.StatAgent {
}
