/*
 * Splash screen whose work ends in a single proceed() call, which tries to show an ad through
 * AdManager and then finishes. proceed() is reached from whichever comes first: AppState.isReady
 * at create or resume, no active network at resume, the end of SplashLoadTask after its
 * screen-tracking call, or a timer posted in onStart and cancelled in onStop.
 */
package app.stopwatch;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SplashActivity2 extends Activity
{
	/**
	 * 40 * 1000 ms is 40 seconds, counted again from zero after each onStart.
	 */
	private static int splashDelayMs = 40 * 1000;

	private SplashLoadTask loadTask = new SplashLoadTask();
	private boolean finished = false;
	Handler handler = new Handler();
	Runnable delayedProceed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// When ready, proceed() finishes the activity before any layout is set.
		if(AppState.isReady(this)){
			proceed();
		} else {
			setContentView(DownloadResources.LayoutRes.layoutSplash);
		}
		
	}
	
	/**
	 * Empty override, so the back key does not close the splash.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if(AppState.isReady(this)){
			proceed();
		}else{
			ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			// Any active network counts as connected; getActiveNetworkInfo() returns null when
			// there is none.
			boolean isConnected = cm.getActiveNetworkInfo() != null;
			
			// A splash left and resumed before its task ends keeps that task running.
			if(isConnected){
				// An AsyncTask can execute only once; the PENDING check keeps a later resume from
				// calling execute() again, which would throw.
				if(loadTask.getStatus() == AsyncTask.Status.PENDING)
					loadTask.execute();
			}else{
				proceed();
			}
		}
	}

	final class SplashLoadTask extends AsyncTask<Object, Object, Void>
    {   
		@Override
        protected final void onPreExecute()
        {
            super.onPreExecute();
        }
   
        @Override
        protected final Void doInBackground(Object... params) 
        {
        	return trackSplashScreen();
        }
        
        @Override
        protected final void onPostExecute(Void result)
        {
        	super.onPostExecute(result);
        	        	
        	// Exceptions from proceed() are swallowed here so the task ends without crashing the
        	// main thread.
        	try{
        		proceed();
        	}catch(Exception ex){
        		// ignored
        	}
        }
               
        /**
         * Runs off the main thread; a failure in the tracking call is dropped, so onPostExecute
         * still runs and calls proceed().
         */
        private Void trackSplashScreen(){
        	try{
            	AdManager.trackScreen(SplashActivity2.this, "splash_activity");
            }catch(Exception ex){
            	// ignored
            }
            
            return null;
        }
        
    }
	
	/**
	 * onCreate, onResume, the load task and the timer can all call this. The finished flag makes
	 * the ad attempt and finish() happen at most once; finish() runs even when the ad call throws.
	 */
	final public void proceed()
	{
		if(!finished){
			finished = true;
			
			try{
				if(!AdManager.isAdShowing()){
		        	AdManager.showAd(SplashActivity2.this);
		        	onAdShown();
		        }else{
		        	onAdAlreadyShown();
		        }
			}finally{
				finish();
			}
		}
	}
	
	public void onAdShown() {
		
	}
	
	public void onAdAlreadyShown() {
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// A new Runnable on each start; onStop removes the latest one, so a stopped splash does
		// not call proceed() 40 seconds later.
		delayedProceed = new Runnable() {
			
			@Override
			public void run() {
				proceed();
			}
		};
		handler.postDelayed(delayedProceed, splashDelayMs);
	}
	
	@Override
	protected void onStop() {
		if (handler != null && delayedProceed != null) {
			handler.removeCallbacks(delayedProceed);
		}
		super.onStop();
	}
	
}
