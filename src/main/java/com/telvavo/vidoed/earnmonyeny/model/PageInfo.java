/*
 * Plain holder for a label with a page index and page size.
 */
package com.telvavo.vidoed.earnmonyeny.model;

public class PageInfo {
    public String label;
    public int pageIndex;
    public int pageSize;
}
