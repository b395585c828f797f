/*
 * Lists the stored workout results in a single TextView. onCreate queries the provider at
 * FriendsContentProvider.CONTENT_URI for the year, month, day and actualtimes columns, which Situp
 * inserts after each finished workout, and writes one line per row. An empty result clears the
 * text and shows a toast, while a null cursor leaves the view untouched. findview loads the view
 * and strings before the query runs and before the menu reads them.
 */
package fantasy1022.pkmilk.imuscle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import fantasy1022.pkmilk.imuscle.providers.FriendsContentProvider;

public class Record extends Activity {
    private String nodata,aboutapp,evaluation,ok,times;
	public TextView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.record);
		setTitle("iMuscle");

			findview();
			mContRes=getContentResolver();
			String[] projection = new String[] {  "year",
            					  "month",
            					  "day",
            					  "actualtimes"
            					 };
			// A null selection, null arguments and a null sort order ask for every row in the
			// provider's default order.
			Cursor c = mContRes.query(FriendsContentProvider.CONTENT_URI, projection , null, null, null);

		    if(c != null)
		    {if (c.getCount()==0)
		    {list.setText("");
		    Toast.makeText(this, nodata, Toast.LENGTH_SHORT).show();
		    	}
		    else{
		    	// Column indexes 0 to 3 follow the projection order. For example, a row with year
		    	// Y, month 3, day 5 and count 75 becomes Y/3/5, a space, the times label, then 75.
		    	c.moveToFirst();
		    	list.setText(c.getString(0)+"/"+c.getString(1)+"/"+c.getString(2)+" "+times+c.getString(3));
		    	// The first row is written with setText so each later row can be appended after a
		    	// newline, which leaves no blank line at either end.
		    	while(c.moveToNext()) {
		    		list.append("\n"
		    			
		    			+ c.getString(0) 
		                + "/"       		         
		                + c.getString(1)
		                + "/"     
		                + c.getString(2)
		    			+" "
		    			+times
		    			+ c.getString(3)
		                );  
		    	}
		    }
		    // The cursor is closed on both the empty and the non-empty path, because the close
		    // sits inside the null check only.
		    c.close();
		    }
		
	}
		public void findview(){
			
			list=findViewById(R.id.textView1);
			nodata=getResources().getString(R.string.nodata);
			aboutapp=getResources().getString(R.string.aboutapp);
			evaluation=getResources().getString(R.string.evaluation);
			ok=getResources().getString(R.string.ok);
			times=getResources().getString(R.string.times);
			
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
			/**
			 * Being static, the resolver is shared by every Record instance, and each onCreate
			 * assigns it before the query.
			 */
			private static ContentResolver mContRes;
		}
