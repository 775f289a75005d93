/*
 * Read-only holder of the follow state, filled from the answer and 0 until set.
 */
package com.cysatec.bolley.data;

/**
 * The answer of follow/yes and follow/no: the follow state afterwards (0 not followed, 1
 * followed). Java, because callers use both follow and getFollow().
 */
public class FollowResp {
    private int follow;

    public int getFollow() {
        return follow;
    }
}
