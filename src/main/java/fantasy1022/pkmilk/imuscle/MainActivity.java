/*
 * Serves as the home screen. A seek bar chooses how many sit-ups to do, kept as the decimal string
 * situptimes. The sit-up button hands that string to the Situp screen under the extra key
 * "timess", except when it is zero, when a toast asks for at least one. The record button opens
 * the Record screen. onCreate must call findview first, since the listeners, the options menu and
 * the dialogs all use the views and localized strings it loads; back asks for confirmation and
 * then ends the process.
 */
package fantasy1022.pkmilk.imuscle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends Activity {
	
	private ImageButton record,situp;
	private SeekBar seekBar;
	private TextView seekBarValue;
	/**
	 * Default count, used when the bar is never moved; it is kept as a string because it travels
	 * as a string extra and is parsed back to an int on each click.
	 */
	private String situptimes="25";
	private String evaluation,aboutapp,ok,enterones,exitimuscle,cancel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.activity_main);
	 setTitle("iMuscle");
	 
		findview();
		
			//紀錄按鈕
			record.setOnClickListener(new ImageButton.OnClickListener(){
				public void onClick(View v) {
					Intent it=new Intent();
					it.setClass(MainActivity.this, Record.class);
					MainActivity.this.startActivity(it);
				}});
			
			//仰臥起坐按鈕
		    situp.setOnClickListener(new ImageButton.OnClickListener() {
	
	    	public void onClick(View v) {
	    		// The string only ever holds the literal default or String.valueOf(progress), so
	    		// the parse does not throw here.
	    		int t=Integer.parseInt(situptimes);
	    		// The two ifs are exclusive: a zero count only shows the toast and no screen
	    		// starts.
	    		if(t==0){Toast.makeText(MainActivity.this, enterones, Toast.LENGTH_SHORT).show();}
	    		if(t!=0){
	    		Intent it=new Intent();
	    		it.setClass(MainActivity.this, Situp.class);
	    		Bundle bundle=new Bundle();
	    		// Situp reads this same key back and parses it as its repetition unit, so any
	    		// change to the key must be matched there.
	    		bundle.putString("timess", situptimes);
	    		it.putExtras(bundle);
	    		MainActivity.this.startActivity(it);}
	    	}
		    	
		});   
	    
		    //拉Bar
			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{ public void onStopTrackingTouch(SeekBar seekBar)
			 { }
			 public void onStartTrackingTouch(SeekBar seekBar)
			 { }
			 // Fires on every change, so the label and situptimes follow the bar; e.g. dragging to
			 // 30 makes the next click send "30".
			 public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			 { seekBarValue.setText(String.valueOf(progress));
			   situptimes=String.valueOf(progress);
			 }
			});
						
		}
	

		private void findview(){
			
			situp = findViewById(R.id.imageButton1);
			seekBar = findViewById(R.id.seekBar1);
		    seekBarValue = findViewById(R.id.textView2);
			record=findViewById(R.id.imageButton2);
			enterones=getResources().getString(R.string.enterones);
			exitimuscle=getResources().getString(R.string.exitimuscle);
			cancel=getResources().getString(R.string.cancel);
			ok=getResources().getString(R.string.ok);		
			aboutapp=getResources().getString(R.string.aboutapp);
			evaluation=getResources().getString(R.string.evaluation);
		}
		//menu
		 protected static final int MENU_ABOUT = Menu.FIRST;
		 /**
		  * The ids only need to be distinct from each other, since onOptionsItemSelected switches
		  * on them.
		  */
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
					// The rating target is a URI stored as a string resource, opened with
					// ACTION_VIEW by whatever app handles that URI.
					Uri uri = Uri.parse(getResources().getString(R.string.market));
					Intent it1=new  Intent(Intent.ACTION_VIEW, uri); 
					startActivity(it1);	
					break;
				}
				 return super.onOptionsItemSelected(item);			
			}
			 //about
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
				
					AlertDialog.Builder MyAlertDialog = new AlertDialog.Builder(this); 
				    MyAlertDialog.setTitle(exitimuscle);
				    // Confirming calls System.exit(0), which ends the whole process rather than
				    // just finishing this activity; cancel only closes the dialog.
				    DialogInterface.OnClickListener OkClick=new DialogInterface.OnClickListener()
				    { public void onClick(DialogInterface dialog, int id)  
				    {  System.exit(0);
				    }
				    };
				    DialogInterface.OnClickListener CancelClick=new DialogInterface.OnClickListener() 
				    {
				     public void onClick(DialogInterface dialog, int which)
				     {
				     }
				    };
				    MyAlertDialog.setPositiveButton(ok, OkClick);
				    MyAlertDialog.setNegativeButton(cancel, CancelClick);
				    MyAlertDialog.show();
				  
			}
			 
}
