/*
 * Response envelope holding a result code, a message, a payload and an optional paging block.
 * Result 1 counts as success, and a missing paging block counts as the last page.
 */
package com.android.lhcore.net;

public class LHResponse<T> {

    private String message;
    private Page page;
    private int result;
    private T reData;

    public boolean isSuccess() {
        return result == 1;
    }

    public boolean isLastPage() {
        // Example: currPage 3 with totalPage 3 gives true; currPage 2 with totalPage 3 gives
        // false.
        return page == null || page.currPage >= page.totalPage;
    }

    public String getMessage() {
        return message;
    }

    public int getPageSize() {
        return page != null ? page.totalPage : 0;
    }

    public int getCode() {
        return result;
    }

    public T getData() {
        return reData;
    }

    private static class Page {

        private int currPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;
    }
}
