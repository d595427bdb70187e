/*
 * Classifies a server JSON reply. A result of success clears isError, an error key sets isError
 * with that message, and unparsable text sets isError with a fixed message.
 */
package com.ixtefen.pay.android;

import org.json.JSONException;
import org.json.JSONObject;

final class ServerResponse
{
  boolean isError;
  private String rawData;
  
  String errorMessage;

  final PaymentManager owner;
  
  public ServerResponse(PaymentManager owner, String rawData)
  {
	this.owner = owner;
    this.rawData = rawData;
    try
    {
      JSONObject json = new JSONObject(rawData);
      if ((json.has("result")) && (json.getString("result").equals("success")))
      {
        this.isError = false;
        this.errorMessage = "";
        return;
      }
      // Valid JSON with neither a success result nor an error key falls through, leaving isError
      // false and errorMessage null.
      if (json.has("error"))
      {
        this.isError = true;
        this.errorMessage = json.getString("error");
        return;
      }
    }
    catch (JSONException e)
    {
      this.isError = true;
      this.errorMessage = "Cannot Parse Data from the Server";
    }
  }
}
