package app.data.resource;

/**
 *  1.  SUCCESS 数据处理成功
 *  2.  ERROR 数据出现问题
 *  3.  LOADING 加载中数据
 */
public enum Status {
  /**
   * Order: success, error, loading.
   */
  SUCCESS,
  ERROR,
  LOADING;
}
