/*
 * Unchecked exception for a non-2xx HTTP status; its message is http_response: followed by the
 * code.
 */
package com.veltenex.manager.file;

final class HttpException extends RuntimeException
{
  public final int errorCode;

  public HttpException(int errorCode)
  {
    super(new StringBuilder("http_response:").append(errorCode).toString());
    this.errorCode = errorCode;
  }
}
