package com.meltevel.web;

/**
 * Holds how AgentWeb opens links that lead to other apps.
 */
public class DefaultWebClient {

    /** How a link with a non-web scheme (another app) is handled. */
    public enum OpenOtherPageWays {
        /** The user is asked before the other app opens. */
        ASK
    }
}
