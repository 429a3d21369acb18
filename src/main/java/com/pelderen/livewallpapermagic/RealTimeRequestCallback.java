/*
 * Retrofit callback for a request whose success is recorded in the activity's preferences as
 * real_time_request set to true; failure changes nothing.
 */
package com.pelderen.livewallpapermagic;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RealTimeRequestCallback
  implements Callback<Object>
{
  final MainActivity mainActivity;
  
  RealTimeRequestCallback(MainActivity activity)
  {
    mainActivity = activity;
  }
  
  public void failure(RetrofitError retrofitError) {}
  
  public void success(Object o, Response response)
  {
    // apply writes the preference asynchronously, without blocking this callback the way commit
    // would.
    mainActivity.preferences.edit().putBoolean("real_time_request", true).apply();
  }
}
