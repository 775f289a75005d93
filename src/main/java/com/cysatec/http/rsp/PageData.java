/*
 * Two public fields read and written directly, with no accessors.
 */
package com.cysatec.http.rsp;

/**
 * Paging fields shared by list answers: the page that was returned and whether another follows.
 */
public class PageData {
    public int page;
    public boolean has_more;
}
