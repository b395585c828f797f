/*
 * Runs a timed three-set sit-up workout and stores its total. findview reads the unit count tc
 * from the "timess" extra, along with the current date and four media players. Pressing start
 * disables the button and posts eight delayed steps whose delays are running sums of the earlier
 * phases: a 3 s countdown, a set of tc*3200 ms, and a rest of tc*1000 ms. Three countdown timers
 * only stop the animation and sound of the phase they time. The last step shows tc*3 reps in a
 * dialog and inserts a row with the date and that total through the content provider.
 */
package fantasy1022.pkmilk.imuscle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Time;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import fantasy1022.pkmilk.imuscle.providers.FriendsContentProvider;

public class Situp extends Activity {
	
	   private AnimationDrawable animDrawable,animDrawable1,animDrawable2,animDrawable3;
	   private ImageView muscle;
	   private ImageButton btnsd_start;
	   private String total,ok,aboutapp,evaluation;
	   private int tc;
	   private MediaPlayer mp,ready,goodjob,mp1;
	   private MyCount counter;
	   private MyCount_num counter_num;
	   private MyCount_rest counter_rest;
	   private Handler handler1,handler2,handler3,handler4,handler5,handler6,handler7,handler8;
	   private int year,month,day;
	   public Time time;

		@Override
		public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.situp);
		 setTitle("iMuscle");
		 
			mContRes=getContentResolver();
			findview();
			
			// three sets, each after a 3 s countdown; the first two are followed by a rest
			btnsd_start.setOnClickListener(new ImageButton.OnClickListener()
			{
			public void onClick(View v)
			{
				// The button is never re-enabled in this class, so the schedule below is posted
				// once per screen.
				btnsd_start.setEnabled(false);
				
				// animDrawable2 was taken from the image_num background in findview, so the first
				// countdown animates without setting the background again.
				animDrawable2.start();
				counter_num = new MyCount_num(3000,1000);
				counter_num.start();
				ready.start();
				handler1 = new Handler();  
				handler1.postDelayed(new Runnable() {
				@Override  
				public void run() {
				mp.start();
				muscle.setBackgroundResource(R.drawable.image_set);
				animDrawable = (AnimationDrawable)muscle.getBackground();
				animDrawable.start();
				// With tc 25 the set lasts 80000 ms, that is 3.2 s per unit of tc, and MyCount
				// stops the sound and animation when it runs out.
				counter = new MyCount(tc*3200,1000);
				counter.start();
				}
				},3000);

				// Fires when the first set ends, 3000 + tc*3200 ms after the press; with tc 25
				// that is 83 s, and the rest that follows lasts 25 s.
				handler2 = new Handler();  
				handler2.postDelayed(new Runnable() {  
				@Override  
				public void run() {
					mp.stop();
					muscle.setBackgroundResource(R.drawable.image_rest);
					animDrawable1 = (AnimationDrawable)muscle.getBackground();
					mp1.start();
					animDrawable1.start();
					counter_rest = new MyCount_rest(tc*1000,1000);
					counter_rest.start();

				}  
				},tc*3200+3000);  
				
				// The second countdown starts at 3000 + tc*4200, the end of the first set plus its
				// rest, which is 108 s for tc 25.
				handler3 = new Handler();  
				handler3.postDelayed(new Runnable() {  
				@Override  
				public void run() {  
					muscle.setBackgroundResource(R.drawable.image_num);
					animDrawable3 = (AnimationDrawable)muscle.getBackground();
					animDrawable3.start();
					counter_num = new MyCount_num(3000,1000);
					counter_num.start();
					ready.start();

				}  
				},tc*4200+3000);
				
				handler4 = new Handler();  
				handler4.postDelayed(new Runnable() {  
				@Override  
				public void run() {
				// A stopped MediaPlayer must be prepared again before it can start, so the set
				// sound is released and created anew; this step runs at 111 s for tc 25.
				mp.release();
				mp=MediaPlayer.create(Situp.this, R.raw.situp243);
				mp.start();
				muscle.setBackgroundResource(R.drawable.image_set);
				animDrawable = (AnimationDrawable)muscle.getBackground();
				animDrawable.start();
				counter = new MyCount(tc*3200,1000);
				counter.start();
				
				}  
				},tc*4200+6000);

				// The second rest starts at 6000 + tc*7400. mp1 is rebuilt for the same reason as
				// mp, since the first rest's timer stopped it.
				handler5 = new Handler();  
				handler5.postDelayed(new Runnable() {  
				@Override  
				public void run() {
					mp.stop();
					muscle.setBackgroundResource(R.drawable.image_rest);
					animDrawable1 = (AnimationDrawable)muscle.getBackground();
					mp1.release();
					mp1=MediaPlayer.create(Situp.this, R.raw.click100);
					mp1.start();
					animDrawable1.start();
					counter_rest = new MyCount_rest(tc*1000,1000);
					counter_rest.start();

				}  
				},tc*7400+6000); 
				
				// The third countdown starts at 6000 + tc*8400, which is 216 s for tc 25; this
				// reassigns animDrawable2, the animation MyCount_num stops on finish.
				handler6 = new Handler();  
				handler6.postDelayed(new Runnable() {  
				@Override  
				public void run() {  
					muscle.setBackgroundResource(R.drawable.image_num);
					animDrawable2 = (AnimationDrawable)muscle.getBackground();
					animDrawable2.start();
					counter_num = new MyCount_num(3000,1000);
					counter_num.start();
					ready.start();
				}  
				},tc*8400+6000); 
				
				// The third set starts 3 s after that countdown, at 219 s for tc 25, and runs
				// until 299 s.
				handler7 = new Handler();  
				handler7.postDelayed(new Runnable() {  
				@Override  
				public void run() {
				mp.release();
				mp=MediaPlayer.create(Situp.this, R.raw.situp243);
				mp.start();
				muscle.setBackgroundResource(R.drawable.image_set);
				animDrawable = (AnimationDrawable)muscle.getBackground();
				animDrawable.start();
				counter = new MyCount(tc*3200,1000);
				counter.start();
				}  
				},tc*8400+9000);
				
				// The final step runs at 9000 + tc*11600, which is 299 s for tc 25. Every delay is
				// a sum of all earlier phases, so changing a set or rest length means updating
				// each later delay too.
				handler8 = new Handler();  
				handler8.postDelayed(new Runnable() {  
				@Override  
				public void run() {   
					goodjob.start();
					mp.stop();
					AlertDialog.Builder builder = new AlertDialog.Builder(Situp.this);      
			        builder.setTitle(total);
			        Resources res=getResources();
			        // The total is three sets of tc, e.g. 75 for tc 25; the same value is stored
			        // as actualtimes.
			        builder.setMessage(res.getString(R.string.about)+tc*3+res.getString(R.string.about1));    
			        DialogInterface.OnClickListener OkClick = new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			            }
			        };
			        builder.setPositiveButton(ok, OkClick);
			        builder.show();
			        ContentValues newRow = new ContentValues();

			        newRow.put("year", year);
			        newRow.put("month", month); 
			        newRow.put("day", day); 
			        newRow.put("actualtimes", tc*3);
			        // Record reads these four columns back by name. The date is the one taken when
			        // this screen was created in findview, not when the workout ends.
			        mContRes.insert(FriendsContentProvider.CONTENT_URI, newRow);
				}  
				},tc*11600+9000); 
			}
			});
		}
		
		
		public void findview(){
			muscle = findViewById(R.id.imageView1);
			btnsd_start = findViewById(R.id.imageButton1);
			muscle.setBackgroundResource(R.drawable.image_num);
			animDrawable2 = (AnimationDrawable)muscle.getBackground();
			total=getResources().getString(R.string.total);
			ok=getResources().getString(R.string.ok);
			aboutapp=getResources().getString(R.string.aboutapp);
			evaluation=getResources().getString(R.string.evaluation);
		
			mp=MediaPlayer.create(this, R.raw.situp243);
			mp1=MediaPlayer.create(this, R.raw.click100);
			ready=MediaPlayer.create(this, R.raw.readygo1);
			goodjob=MediaPlayer.create(this, R.raw.goodjob);
			Intent it=getIntent();
			// This throws if the extra is missing or is not a number; MainActivity only sends a
			// nonzero decimal string.
			tc=Integer.parseInt(it.getExtras().getString("timess"));

			time=new Time();
			time.setToNow();
			year=time.year;
			// Time.month counts from 0, so 1 is added to store the calendar month; e.g. 2 becomes
			// 3 for March.
			month=(time.month+1);
			day=time.monthDay;
		}
		
		 public void musicprepare(){	
}
		 protected static final int MENU_ABOUT = Menu.FIRST;
		 protected static final int MENU_RATE = Menu.FIRST + 1;
			
			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, aboutapp)
				.setIcon(android.R.drawable.ic_menu_info_details);
				menu.add(Menu.NONE, MENU_RATE, Menu.NONE, evaluation)
				.setIcon(android.R.drawable.ic_menu_crop);
				return super.onCreateOptionsMenu(menu);
			}
			 
			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				switch(item.getItemId()){
				case MENU_ABOUT:
					 openOptionsDialog();
					break;
				case MENU_RATE:
					Uri uri = Uri.parse(getResources().getString(R.string.market));
					Intent it1=new  Intent(Intent.ACTION_VIEW, uri); 
					startActivity(it1);	
					break;
				}
				 return super.onOptionsItemSelected(item);			
			}
			 private void openOptionsDialog() {
			        AlertDialog.Builder builder = new AlertDialog.Builder(this);      
			        builder.setTitle(aboutapp);
			        Resources res=getResources();
			        
			     
			        builder.setMessage(res.getString(R.string.on)+res.getString(R.string.on1)
			                        +res.getString(R.string.on2));
			              
			        DialogInterface.OnClickListener OkClick = new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {

			            }
			        };
			        
			        builder.setPositiveButton(ok, OkClick);
			        builder.show();
		  }
			 @Override
				public void onBackPressed() {
					
					// Ends the whole process instead of finishing the activity, which also drops
					// any steps still pending.
					System.exit(0);
				
			}
			@Override
			protected void onDestroy() {
				super.onDestroy();
				// A screen that is gone runs no more steps, so it shows no dialog and records nothing.
				if(handler1!=null){
					// All eight handlers are created together in one click, so a non-null handler1
					// means every one of them exists.
					for(Handler h:new Handler[]{handler1,handler2,handler3,handler4,handler5,handler6,handler7,handler8})
						h.removeCallbacksAndMessages(null);
				}
				// Cancelling these two timers keeps their onFinish from calling stop on the
				// players released below.
				if(counter!=null) counter.cancel();
				if(counter_rest!=null) counter_rest.cancel();
				// Releases whichever players are current at this point, including any recreated by
				// the set and rest steps.
				mp.release();
				mp1.release();
				ready.release();
				goodjob.release();
			}
		/**
		 * Times the 3 s countdown. It ticks every second, but only onFinish acts, by stopping
		 * animDrawable2.
		 */
		public class MyCount_num extends CountDownTimer {  
			  public MyCount_num(long millisInFuture, long countDownInterval) {  
			       super(millisInFuture, countDownInterval);  
			       }   
			       @Override  
			       public void onFinish() {  			 
			    	   animDrawable2.stop();
			      }   
			      @Override  
			      public void onTick(long millisUntilFinished) {  
			    
			      }  
			    }
		/**
		 * Times a rest of tc*1000 ms; when it finishes it stops the click sound and the rest
		 * animation.
		 */
		public class MyCount_rest extends CountDownTimer {  
			  public MyCount_rest(long millisInFuture, long countDownInterval) {  
			       super(millisInFuture, countDownInterval);  
			       }   
			       @Override  
			       public void onFinish() {  			 
			    	   mp1.stop();
			    	   animDrawable1.stop();
			      }   
			      @Override  
			      public void onTick(long millisUntilFinished) {  
			    
			      }  
			    }
		 /**
		  * Times a set of tc*3200 ms; when it finishes it stops the set sound and animation, at
		  * the same moment the next posted step also stops mp.
		  */
		 public class MyCount extends CountDownTimer {  
			  public MyCount(long millisInFuture, long countDownInterval) {  
			       super(millisInFuture, countDownInterval);  
			       }   
			       @Override  
			       public void onFinish() {  			 
			    	  mp.stop();
			    	  animDrawable.stop();
			      }   
			      @Override  
			      public void onTick(long millisUntilFinished) {  
			    
			      }  
			    }
		/**
		 * A static resolver assigned in onCreate before any step can run, then used by the final
		 * step's insert.
		 */
		private static ContentResolver mContRes;
}
