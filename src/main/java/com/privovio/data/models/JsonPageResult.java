/*
 * Response wrapper adding num, page and total paging fields to JsonResult.
 */
package com.privovio.data.models;

/**
 * 普通的分页的请求结果
 *
 */

public class JsonPageResult<T> extends JsonResult<T> {

    /**
     * 含有分页页码的请求结果
     */
        public int num;
        public int page;
        public int total;

}
