/*
 * Response wrapper that adds last-page paging details to JsonResult.
 */
package com.privovio.data.models;

/**
 * 包含最后一页信息的分页结果
 */
public class JsonLastPageResult<T> extends JsonResult<T> {

    public LastPage page;
}
