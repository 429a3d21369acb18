/*
 * Retrofit callback for the server config request. On success it stores the response globally
 * before handing it to the activity; on failure it lets the activity handle the error.
 */
package com.pelderen.livewallpapermagic;

import com.pelderen.livewallpapermagic.api.response.ServerResponse;
import com.pelderen.livewallpapermagic.util.Global;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ConfigCallback
  implements Callback<ServerResponse>
{
  final MainActivity mainActivity;
  
  ConfigCallback(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void failure(RetrofitError retrofitError)
  {
    mainActivity.handleError();
  }
  
  public void success(ServerResponse serverResponse, Response response)
  {
    // Stored before handleSuccess runs, so anything that handler reaches already sees it through
    // Global.
    Global.setServerResponse(serverResponse);
    mainActivity.handleSuccess(serverResponse);
  }
}
