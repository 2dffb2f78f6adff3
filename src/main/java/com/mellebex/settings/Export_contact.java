/*
 * Exports three kinds of stored records to Excel .xls workbooks on external storage, and can read
 * one such workbook back. onCreate wires three buttons, and each one calls an export method on the
 * UI thread and shows a success or failure toast depending on whether that method throws. Every
 * export method follows the same path: build an HSSF workbook with one sheet, write a lime-filled
 * header at row 0, fetch a list from SaibaDatabaseHandler, write one row per record from row 1 on,
 * then write the workbook to a fixed file in the Saiba_carm_information folder.
 * readComplexExcelFile reads back the file that the customer export writes.
 */
package com.mellebex.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Customer;
import com.mellebex.db.Export_Policy;
import com.mellebex.db.Export_life_policy;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Keeps no export state between clicks. Each export method creates its own workbook and database
 * handler and rebuilds its whole file from the database on every run.
 */
public class Export_contact extends SherlockActivity {

	  private Button readbT;
	    /**
	     * Receives the text of each cell that readComplexExcelFile reads, one value per line. That
	     * method dereferences it, so it must refer to a view before the method runs.
	     */
	    private TextView dataTV;
	    private String filename;
	    Button btn_export_cust_info, btn_export_cust_policy,btn_export_life_policy;
	    private static final String LOG_TAG = null;
	  
	    EditText Company,Employee,Salary,Designation;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The layout must contain the three button ids looked up below. findViewById returns
	        // null for an id it cannot find, and the setOnClickListener calls that follow would
	        // then throw.
	        setContentView(R.layout.export_layout);
	        btn_export_cust_info = (Button)findViewById(R.id.btn_export_cust_info);
	        btn_export_cust_policy = (Button)findViewById(R.id.btn_export_cust_policy_info);
	        btn_export_life_policy = (Button)findViewById(R.id.btn_export_cust_life_policy_info);
	         // The export runs synchronously on the UI thread, so the toast shows only after the
	         // write returns. Errors while writing the file are logged inside the export method
	         // and thrown on to this catch, as are those while reading the database or building
	         // rows.
	         btn_export_cust_info.setOnClickListener(new View.OnClickListener() 
			  {
				
				@Override
				public void onClick(View v) 
				{
					
					 try {
					      	
						 			// Rebuilds saiba_carm.xls from every customer row. An empty
						 			// customer table still produces a file that holds only the
						 			// header row, and the success toast still shows.
						 			exportEmailInCSV();
					        	
					        	Toast.makeText(Export_contact.this, "Customer information has been saved in your SDcard", Toast.LENGTH_LONG).show();
				               
					        } catch (Exception e) {
					            Log.e("Error in MainActivity", e.toString());
					            // Any exception from the export reaches this handler, whether
					            // checked or unchecked. The toast points at the SD card whatever
					            // the real cause was, including a database error.
					            Toast.makeText(Export_contact.this, "Please Check your Sdcard", Toast.LENGTH_LONG).show();
					        }
				}
			});
	         
	         btn_export_cust_policy.setOnClickListener(new View.OnClickListener() 
			  {
				
				@Override
				public void onClick(View v) 
				{
					
					 try {
					      	
						 		// Writes saiba_customer_non_policy.xls. The success toast uses the
						 		// same text as the customer export, so it does not say which file
						 		// was written.
						 		exportPolicyInformationCSV();
					        	
					        	Toast.makeText(Export_contact.this, "Customer information has been saved in your SDcard", Toast.LENGTH_LONG).show();
				               
					        } catch (Exception e) {
					            Log.e("Error in MainActivity", e.toString());
					            Toast.makeText(Export_contact.this, "Please Check your Sdcard", Toast.LENGTH_LONG).show();
					        }
				}
			});
	         
	         
	        
	        btn_export_life_policy.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View v) 
				{
					
					try {
							// Writes saiba_carm_life_policy.xls in the same folder as the other
							// exports. The three buttons use three different file names, so they
							// never overwrite one another's output.
							exportLifePolicyInformationCSV();
						Toast.makeText(Export_contact.this, "Customer information has been saved in your SDcard", Toast.LENGTH_LONG).show();
					    } catch (Exception e) {
					        Log.e("Error in MainActivity", e.toString());
					    	Toast.makeText(Export_contact.this, "Please Check your Sdcard", Toast.LENGTH_LONG).show();
					    }
					
				}
			});
	    }
	    /**
	     * Opens the workbook that exportEmailInCSV writes and walks every cell of its first sheet,
	     * row by row. Each value is reported three ways: an error-level log line, a short toast
	     * and a new line appended to dataTV. ctx is used only for the toasts. Any failure is
	     * caught and printed, including a file that does not exist yet. The method therefore
	     * returns normally whether or not reading succeeded, and callers see the content only
	     * through dataTV.
	     */
	    public String readComplexExcelFile(Context ctx)  {
	    	
	    	try{
	    	String Fnamexls = "saiba_carm.xls";
			File sdCard = Environment.getExternalStorageDirectory();
			// The folder and file name here must stay in step with those in exportEmailInCSV,
			// because this method reads exactly the file that method writes.
			File directory = new File (sdCard.getAbsolutePath() + "/Saiba_carm_information");  //name the folder the excel file will be stored under 
			File file = new File(directory, Fnamexls);
	    	
	        // Creating Input Stream
	        FileInputStream myInput = new FileInputStream(file);

	        // Create a POIFSFileSystem object
	        POIFSFileSystem myFileSystem = new POIFSFileSystem(myInput);

	        // Create a workbook using the File System
	        HSSFWorkbook myWorkBook = new HSSFWorkbook(myFileSystem);

	        // Get the first sheet from workbook
	        HSSFSheet mySheet = myWorkBook.getSheetAt(0);

	        /** We now need something to iterate through the cells.**/
	        Iterator<Row> rowIter = mySheet.rowIterator();

	        // rowIterator and cellIterator visit only the rows and cells that exist in the file.
	        // Blank rows, and gaps between cells, are skipped rather than reported as empty
	        // values.
	        while(rowIter.hasNext()){
	          HSSFRow myRow = (HSSFRow) rowIter.next();
	          Iterator<Cell> cellIter = myRow.cellIterator();
	          while(cellIter.hasNext()){
	               HSSFCell myCell = (HSSFCell) cellIter.next();
	               Log.e("", "Cell Value: " +  myCell.toString());
	               // One toast is queued per cell, and queued toasts show one after another. A
	               // sheet of 3 data rows plus the header, each 16 cells wide, therefore queues 64
	               // toasts.
	               Toast.makeText(ctx, "cell Value: " + myCell.toString(), Toast.LENGTH_SHORT).show();
	               
	               dataTV.append(myCell.toString() + "\n");
	          }
	        }
	        } catch (Exception e) {
	              e.printStackTrace();
	          }
	        
	        // The return value is empty on both the success and the failure path, because no
	        // string is built from the cells read above.
	        return "";
	        
	    }
	   /**
	    * Builds a 16-column customer sheet named Saiba-Carm and writes it to saiba_carm.xls. The
	    * header row and each data row both use the fixed indexes 0 to 15, and only that index ties
	    * a label to its value, so the two must stay in the same order. IOExceptions from writing
	    * are logged and rethrown. Exceptions from the database or from building rows propagate
	    * without being logged here.
	    */
	   public <WritableWorkbook> void  exportEmailInCSV() throws IOException{
			 String label2 ="Name";
			 String label3 ="Gender";
			 String label4 ="DOB";
			 String label5 ="Marital status";
			 String label6 ="Marital Date";
			 String label7 ="Pan Number";
			 String label8 ="Refrence";
			 String label9 ="Mobile no.";
			 String label10 ="Phone";
			 String label11 ="E-mail";
			 String label12 ="Addess";
			 String label13 ="City";
			 String label14 ="State";
			 String label15 ="Pincode";
			 String label16 ="Cust Type";
			 String label17 ="Conctact Person";
			   
			   Workbook wb = null;
			   wb = new HSSFWorkbook();
				 
					// One style object is shared by every header and data cell, so data cells get
					// the solid lime fill as well. An .xls workbook limits how many cell styles it
					// can hold, so creating the style once avoids adding a style per cell.
					CellStyle cs = wb.createCellStyle();
		        cs.setFillForegroundColor(HSSFColor.LIME.index);
		        cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
			   
		        Sheet sheet1 = null;
		        sheet1 = wb.createSheet("Saiba-Carm");
		       
			   
			   // Generate column headings
		       Row row = sheet1.createRow(0);
		       Cell c = null;
						
						// In the header, column n gets label n+2. For example, column 0 holds Name
						// and column 15 holds Conctact Person.
						c = row.createCell(0);
						c.setCellValue(label2);
						c.setCellStyle(cs);
						
						c = row.createCell(1);
						c.setCellValue(label3);
						c.setCellStyle(cs);
						
						c = row.createCell(2);
						c.setCellValue(label4);
						c.setCellStyle(cs);
						
						c = row.createCell(3);
						c.setCellValue(label5);
						c.setCellStyle(cs);
						
						c = row.createCell(4);
						c.setCellValue(label6);
						c.setCellStyle(cs);
						
						c = row.createCell(5);
						c.setCellValue(label7);
						c.setCellStyle(cs);
						
						c = row.createCell(6);
						c.setCellValue(label8);
						c.setCellStyle(cs);
						
						c = row.createCell(7);
						c.setCellValue(label9);
						c.setCellStyle(cs);
						
						c = row.createCell(8);
						c.setCellValue(label10);
						c.setCellStyle(cs);
						
						c = row.createCell(9);
						c.setCellValue(label11);
						c.setCellStyle(cs);
						
						c = row.createCell(10);
						c.setCellValue(label12);
						c.setCellStyle(cs);
						
						c = row.createCell(11);
						c.setCellValue(label13);
						c.setCellStyle(cs);
						
						c = row.createCell(12);
						c.setCellValue(label14);
						c.setCellStyle(cs);
						
						c = row.createCell(13);
						c.setCellValue(label15);
						c.setCellStyle(cs);
						
						c = row.createCell(14);
						c.setCellValue(label16);
						c.setCellStyle(cs);
						
						c = row.createCell(15);
						c.setCellValue(label17);
						c.setCellStyle(cs);
						
						// POI measures column widths in 1/256 of a character. 15*500 = 7500, which
						// is about 29 characters per column.
						sheet1.setColumnWidth(0, (15*500));
						sheet1.setColumnWidth(1, (15*500));
						sheet1.setColumnWidth(2, (15*500));
						sheet1.setColumnWidth(3, (15*500));
						sheet1.setColumnWidth(4, (15*500));
						sheet1.setColumnWidth(5, (15*500));
						sheet1.setColumnWidth(6, (15*500));
						sheet1.setColumnWidth(7, (15*500));
						sheet1.setColumnWidth(8, (15*500));
						sheet1.setColumnWidth(9, (15*500));
						sheet1.setColumnWidth(10, (15*500));
						sheet1.setColumnWidth(11, (15*500));
						sheet1.setColumnWidth(12, (15*500));
						sheet1.setColumnWidth(13, (15*500));
						sheet1.setColumnWidth(14, (15*500));
						sheet1.setColumnWidth(15, (15*500));
						
						SaibaDatabaseHandler dbHandler = new SaibaDatabaseHandler(getApplicationContext());
						 // Every customer is loaded into memory at once, before any data row is
						 // written.
						 List<Customer> list = dbHandler.getAllContacts();
							 // Row 0 holds the header, so data starts at row 1. The customer at
							 // list position k lands in sheet row k+1; with five customers, the
							 // sheet uses rows 0 to 5.
							 int i=1;
							 
							 for (Customer b : list){
								 
								 System.out.println("The marital stat is: "+b.getMaritalStatus());
								 String a = b.getName();
								 String gender =b.getGender();
								 String dob =b.getDob();
								 String marital_status =b.getMaritalStatus();
								 String marital_date =b.getMaritalDate();
								 String pan_num =b.getPanNum();
								 String ref =b.getRef();
								 // Column 7, labelled Mobile no., is filled from getPhone. Column
								 // 8, labelled Phone, is filled from getPhone_land.
								 String mob_no = b.getPhone();
								 String phone = b.getPhone_land();
								 String email = b.getEmail();
								 String address = b.getAddress();
								 String city = b.getCity();
								 String state = b.getState();
								 String pincode = b.getPinCode();
								 String cust_type = b.getCustType();
								 String contact_person = b.getContact_person();
								 
									
									System.out.println("The a is: "+a);
									System.out.println("The marial status is: "+marital_status);
								 
								 // Each pass creates a new row at index i. i advances once per
								 // customer, at the end of the loop body.
								 row = sheet1.createRow(i);
								 
								 c = row.createCell(0);
									c.setCellValue(a);
									c.setCellStyle(cs);
									
							
									c = row.createCell(1);
									c.setCellValue(gender);
									c.setCellStyle(cs);
									
							
									c = row.createCell(2);
									c.setCellValue(dob);
									c.setCellStyle(cs);
									
								
								 
									c = row.createCell(3);
									c.setCellValue(marital_status);
									c.setCellStyle(cs);
									
									c = row.createCell(4);
									c.setCellValue(marital_date);
									c.setCellStyle(cs);
									
							
									c = row.createCell(5);
									c.setCellValue(pan_num);
									c.setCellStyle(cs);
									
								
									c = row.createCell(6);
									c.setCellValue(ref);
									c.setCellStyle(cs);
									
								
									c = row.createCell(7);
									c.setCellValue(mob_no);
									c.setCellStyle(cs);
									
									c = row.createCell(8);
									c.setCellValue(phone);
									c.setCellStyle(cs);
									
							
									c = row.createCell(9);
									c.setCellValue(email);
									c.setCellStyle(cs);
									
									c = row.createCell(10);
									c.setCellValue(address);
									c.setCellStyle(cs);
									
								
									c = row.createCell(11);
									c.setCellValue(city);
									c.setCellStyle(cs);
									

									
									c = row.createCell(12);
									c.setCellValue(state);
									c.setCellStyle(cs);
									
									c = row.createCell(13);
									c.setCellValue(pincode);
									c.setCellStyle(cs);
									
									c = row.createCell(14);
									c.setCellValue(cust_type);
									c.setCellStyle(cs);
									
							
									c = row.createCell(15);
									c.setCellValue(contact_person);
									c.setCellStyle(cs);
								
									// These calls repeat the widths set after the header with the
									// same values. Running them for every row leaves the output
									// unchanged.
									sheet1.setColumnWidth(0, (15*500));
									sheet1.setColumnWidth(1, (15*500));
									sheet1.setColumnWidth(2, (15*500));
									sheet1.setColumnWidth(3, (15*500));
									sheet1.setColumnWidth(4, (15*500));
									sheet1.setColumnWidth(5, (15*500));
									sheet1.setColumnWidth(6, (15*500));
									sheet1.setColumnWidth(7, (15*500));
									sheet1.setColumnWidth(8, (15*500));
									sheet1.setColumnWidth(9, (15*500));
									sheet1.setColumnWidth(10, (15*500));
									sheet1.setColumnWidth(11, (15*500));
									sheet1.setColumnWidth(12, (15*500));
									sheet1.setColumnWidth(13, (15*500));
									sheet1.setColumnWidth(14, (15*500));
									sheet1.setColumnWidth(15, (15*500));
								
									
							i++;
							}
							 
							   		// The file name is fixed, so each export replaces the previous
							   		// saiba_carm.xls. readComplexExcelFile reads this same file.
							   		String Fnamexls = "saiba_carm.xls";
							   			File sdCard = Environment.getExternalStorageDirectory();
							   		File directory = new File (sdCard.getAbsolutePath() + "/Saiba_carm_information");
							   			// mkdirs creates the folder and any missing parents. If
							   			// the folder cannot be created, the failure shows up only
							   			// when the stream is opened below, as a
							   			// FileNotFoundException that the IOException handler logs
							   			// and rethrows.
							   			directory.mkdirs();
							   			//file path
							  File file = new File(directory, Fnamexls);
						      
						      FileOutputStream os = null;
						      
						      try {
						         // Opening a FileOutputStream this way truncates any existing
						         // file, so an earlier export is overwritten, not appended to.
						         os = new FileOutputStream(file);
						         wb.write(os);
						         Log.w("FileUtils", "Writing file" + file);
						       
						      } catch (IOException e) {
						         Log.w("FileUtils", "Error writing " + file, e);
						         // Logging and then rethrowing lets the click handler show its
						         // failure toast.
						         throw e;
						      } catch (Exception e) {
						         // Unchecked exceptions from write are logged and rethrown
						         // unchanged. The throws clause can still list only IOException,
						         // because Java's precise rethrow applies to the effectively final
						         // e.
						         Log.w("FileUtils", "Failed to save file", e);
						         throw e;
						      } finally {
						         // os is still null if the stream constructor failed, hence the
						         // check. Errors on close are swallowed, so they cannot replace an
						         // exception already leaving the try block.
						         try { if (null != os)
						            os.close();
						         } catch (Exception ex) {}
						      }

							   }
	   
		 /**
		  * Builds a 10-column sheet named Saiba-non-policy from getExportPolicyInformation and
		  * writes it to saiba_customer_non_policy.xls. Styling, widths, row numbering and error
		  * handling work as in the customer export.
		  */
		 public <WritableWorkbook> void  exportPolicyInformationCSV() throws IOException{
						 String label2 ="Name";
						 String label3 ="Pan Num";
						 String label4 ="Phone";
						 String label5 ="Email";
						 String label6 ="Address";
						 String label7 ="City";
						 String label8 ="Expiry Date";
						 String label9 ="Policy Num";
						 String label10 ="Policy Type";
						 String label11 ="Sum Insured";
						
						   
						   Workbook wb1 = null;
						   wb1 = new HSSFWorkbook();
							 
								CellStyle cs = wb1.createCellStyle();
					        cs.setFillForegroundColor(HSSFColor.LIME.index);
					        cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
						   
					        Sheet sheet2 = null;
					        sheet2 = wb1.createSheet("Saiba-non-policy");
					       
						   
						   // Generate column headings
					       Row row = sheet2.createRow(0);
					       Cell c = null;
									
									// Header indexes 0 to 9 hold Name, Pan Num, Phone, Email,
									// Address, City, Expiry Date, Policy Num, Policy Type and Sum
									// Insured. The data cells below must keep the same order.
									c = row.createCell(0);
									c.setCellValue(label2);
									c.setCellStyle(cs);
									
									c = row.createCell(1);
									c.setCellValue(label3);
									c.setCellStyle(cs);
									
									c = row.createCell(2);
									c.setCellValue(label4);
									c.setCellStyle(cs);
									
									c = row.createCell(3);
									c.setCellValue(label5);
									c.setCellStyle(cs);
									
									c = row.createCell(4);
									c.setCellValue(label6);
									c.setCellStyle(cs);
									
									c = row.createCell(5);
									c.setCellValue(label7);
									c.setCellStyle(cs);
									
									c = row.createCell(6);
									c.setCellValue(label8);
									c.setCellStyle(cs);
									
									c = row.createCell(7);
									c.setCellValue(label9);
									c.setCellStyle(cs);
									
									c = row.createCell(8);
									c.setCellValue(label10);
									c.setCellStyle(cs);
									
									c = row.createCell(9);
									c.setCellValue(label11);
									c.setCellStyle(cs);
									
									
									sheet2.setColumnWidth(0, (15*500));
									sheet2.setColumnWidth(1, (15*500));
									sheet2.setColumnWidth(2, (15*500));
									sheet2.setColumnWidth(3, (15*500));
									sheet2.setColumnWidth(4, (15*500));
									sheet2.setColumnWidth(5, (15*500));
									sheet2.setColumnWidth(6, (15*500));
									sheet2.setColumnWidth(7, (15*500));
									sheet2.setColumnWidth(8, (15*500));
									sheet2.setColumnWidth(9, (15*500));
									
									SaibaDatabaseHandler dbHandler = new SaibaDatabaseHandler(getApplicationContext());
									 List<Export_Policy> list = dbHandler.getExportPolicyInformation();
										 // Data rows start at 1, under the header. With three
										 // policies, the sheet holds rows 0 to 3.
										 int i=1;
										 
										 for (Export_Policy b : list){
											 
											 System.out.println("The marital stat is: "+b.getSum_insured());
											 String a = b.getName();
											 String pan_num =b.getPanNum();
											 String phone =b.getPhone();
											 String email =b.getEmail();
											 String address =b.getAddress();
											 String city =b.getCity();
											 String expiry_date = b.getExpiry_date();
											 String policy_num = b.getPolicy_num();
											 String policy_type = b.getPolicy_type();
											 // Every value, including the sum insured and the
											 // expiry date, is written as a text cell. A
											 // spreadsheet will therefore treat these values as
											 // strings when summing or sorting.
											 String sum_insured = b.getSum_insured();
											
											 
												
												System.out.println("The a is: "+a);
											
											 
											 row = sheet2.createRow(i);
											 
											 c = row.createCell(0);
												c.setCellValue(a);
												c.setCellStyle(cs);
												
										
												c = row.createCell(1);
												c.setCellValue(pan_num);
												c.setCellStyle(cs);
												
										
												c = row.createCell(2);
												c.setCellValue(phone);
												c.setCellStyle(cs);
												
											
											 
												c = row.createCell(3);
												c.setCellValue(email);
												c.setCellStyle(cs);
												
												c = row.createCell(4);
												c.setCellValue(address);
												c.setCellStyle(cs);
												
										
												c = row.createCell(5);
												c.setCellValue(city);
												c.setCellStyle(cs);
												
											
												c = row.createCell(6);
												c.setCellValue(expiry_date);
												c.setCellStyle(cs);
												
							
												c = row.createCell(7);
												c.setCellValue(policy_num);
												c.setCellStyle(cs);
												

												
												c = row.createCell(8);
												c.setCellValue(policy_type);
												c.setCellStyle(cs);
												
												c = row.createCell(9);
												c.setCellValue(sum_insured);
												c.setCellStyle(cs);
												
						
												
												// These are the same widths set after the header.
												// Applying them again for each policy leaves the
												// result unchanged.
												sheet2.setColumnWidth(0, (15*500));
												sheet2.setColumnWidth(1, (15*500));
												sheet2.setColumnWidth(2, (15*500));
												sheet2.setColumnWidth(3, (15*500));
												sheet2.setColumnWidth(4, (15*500));
												sheet2.setColumnWidth(5, (15*500));
												sheet2.setColumnWidth(6, (15*500));
												sheet2.setColumnWidth(7, (15*500));
												sheet2.setColumnWidth(8, (15*500));
												sheet2.setColumnWidth(9, (15*500));
											
												
										i++;
										}
										 
										   		// The file name differs from the other two exports
										   		// but uses the same folder. Each run overwrites the
										   		// previous copy.
										   		String Fnamexls = "saiba_customer_non_policy.xls";
										   			File sdCard = Environment.getExternalStorageDirectory();
										   		File directory = new File (sdCard.getAbsolutePath() + "/Saiba_carm_information");
										   			directory.mkdirs();
										   			//file path
										  File file = new File(directory, Fnamexls);
									      
									      FileOutputStream os = null;
									      
									      try {
									         os = new FileOutputStream(file);
									         wb1.write(os);
									         // This log line runs only after write has returned
									         // without throwing.
									         Log.w("FileUtils", "Writing file" + file);
									       
									      } catch (IOException e) {
									         Log.w("FileUtils", "Error writing " + file, e);
									         throw e;
									      } catch (Exception e) {
									         Log.w("FileUtils", "Failed to save file", e);
									         throw e;
									      } finally {
									         try { if (null != os)
									            os.close();
									         } catch (Exception ex) {}
									      }

										   }
   
		/*
		 * Export Life Policy Information
		 */
         public <WritableWorkbook> void  exportLifePolicyInformationCSV() throws IOException{

			 // Builds a 13-column sheet named Life-Policy from getExport_Life_Policy and writes it
			 // to saiba_carm_life_policy.xls. Styling, widths, row numbering and error handling
			 // work as in the other two exports.
			 String label2 ="Name";
			 String label3 ="Insuar Name";
			 String label4 ="Policy Type";
			 String label5 ="Policy Num";
			 String label6 ="Plan Num";
			 String label7 ="Plan Name";
			 String label8 ="Premium Amount";
			 String label9 ="Sum Assured";
			 String label10 ="Commence Date";
			 String label11 ="Terms";
			 String label12 ="Ppt";
			 String label13 ="Maturity Date";
			 String label14 ="Payment Mode";
			 
			   Workbook wb1 = null;
			   wb1 = new HSSFWorkbook();
				 
					CellStyle cs = wb1.createCellStyle();
		        cs.setFillForegroundColor(HSSFColor.LIME.index);
		        cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
			   
		        Sheet sheet2 = null;
		        sheet2 = wb1.createSheet("Life-Policy");
		       
			   
			   // Generate column headings
		       Row row = sheet2.createRow(0);
		       Cell c = null;
						
						// Column 0 holds Name and column 12 holds Payment Mode. The data cells
						// below use the same indexes, 0 to 12, in the same order.
						c = row.createCell(0);
						c.setCellValue(label2);
						c.setCellStyle(cs);
						
						c = row.createCell(1);
						c.setCellValue(label3);
						c.setCellStyle(cs);
						
						c = row.createCell(2);
						c.setCellValue(label4);
						c.setCellStyle(cs);
						
						c = row.createCell(3);
						c.setCellValue(label5);
						c.setCellStyle(cs);
						
						c = row.createCell(4);
						c.setCellValue(label6);
						c.setCellStyle(cs);
						
						c = row.createCell(5);
						c.setCellValue(label7);
						c.setCellStyle(cs);
						
						c = row.createCell(6);
						c.setCellValue(label8);
						c.setCellStyle(cs);
						
						c = row.createCell(7);
						c.setCellValue(label9);
						c.setCellStyle(cs);
						
						c = row.createCell(8);
						c.setCellValue(label10);
						c.setCellStyle(cs);
						
						c = row.createCell(9);
						c.setCellValue(label11);
						c.setCellStyle(cs);
						
						c = row.createCell(10);
						c.setCellValue(label12);
						c.setCellStyle(cs);
						
						c = row.createCell(11);
						c.setCellValue(label13);
						c.setCellStyle(cs);
						
						c = row.createCell(12);
						c.setCellValue(label14);
						c.setCellStyle(cs);
						
						sheet2.setColumnWidth(0, (15*500));
						sheet2.setColumnWidth(1, (15*500));
						sheet2.setColumnWidth(2, (15*500));
						sheet2.setColumnWidth(3, (15*500));
						sheet2.setColumnWidth(4, (15*500));
						sheet2.setColumnWidth(5, (15*500));
						sheet2.setColumnWidth(6, (15*500));
						sheet2.setColumnWidth(7, (15*500));
						sheet2.setColumnWidth(8, (15*500));
						sheet2.setColumnWidth(9, (15*500));
						sheet2.setColumnWidth(10, (15*500));
						sheet2.setColumnWidth(11, (15*500));
						sheet2.setColumnWidth(12, (15*500));
						
						
						SaibaDatabaseHandler dbHandler = new SaibaDatabaseHandler(getApplicationContext());
						 List<Export_life_policy> list = dbHandler.getExport_Life_Policy();
						 // i is the sheet row for the next policy. The header occupies row 0, so
						 // the first policy goes to row 1.
						 int i=1;
							 
							 for (Export_life_policy b : list){
								 
								/*
								 * getting all life policy information
								 */
								 
								 String a = b.getCust_name();
								 String insuarName =b.getInsurar_name();
								 String policyType =b.getPolicy_type();
								 String policy_no =b.getPolicyNum();
								 String planNo =b.getPlan_num();
								 String planName = b.getPlan_name();
								// The premium amount is turned into text with String.valueOf. The
								// cell therefore holds a string, like every other field, and not a
								// number a spreadsheet can sum.
								String premiumAmt = String.valueOf(b.getPremium_amount());
								String sumAssured = b.getSum_assured();
								String commenceDate = b.getCommenceDate();
								String terms = b.getTerms();
								String ppt = b.getPpt();
								String maturityDate = b.getMaturityDate();
								String paymentMode = b.getPayment_mode();
								 
								System.out.println("The a is: "+a);
								System.out.println("The marial status is: "+paymentMode);
									
								 
								 // Row indexes follow list order, so the sheet lists policies in
								 // the order getExport_Life_Policy returns them.
								 row = sheet2.createRow(i);
								 
								 c = row.createCell(0);
									c.setCellValue(a);
									c.setCellStyle(cs);
									
							
									c = row.createCell(1);
									c.setCellValue(insuarName);
									c.setCellStyle(cs);
									
							
									c = row.createCell(2);
									c.setCellValue(policyType);
									c.setCellStyle(cs);
									
								
								 
									c = row.createCell(3);
									c.setCellValue(policy_no);
									c.setCellStyle(cs);
									
									c = row.createCell(4);
									c.setCellValue(planNo);
									c.setCellStyle(cs);
									
							
									c = row.createCell(5);
									c.setCellValue(planName);
									c.setCellStyle(cs);
									
								
									c = row.createCell(6);
									c.setCellValue(premiumAmt);
									c.setCellStyle(cs);
									
							
									c = row.createCell(7);
									c.setCellValue(sumAssured);
									c.setCellStyle(cs);
									

									
									c = row.createCell(8);
									c.setCellValue(commenceDate);
									c.setCellStyle(cs);
									
									c = row.createCell(9);
									c.setCellValue(terms);
									c.setCellStyle(cs);
									
							
									c = row.createCell(10);
									c.setCellValue(ppt);
									c.setCellStyle(cs);
									
									c = row.createCell(11);
									c.setCellValue(maturityDate);
									c.setCellStyle(cs);
									
							
									c = row.createCell(12);
									c.setCellValue(paymentMode);
									c.setCellStyle(cs);
									
									// Widths are applied again for every policy with the same
									// value. The final layout therefore equals the one set after
									// the header.
									sheet2.setColumnWidth(0, (15*500));
									sheet2.setColumnWidth(1, (15*500));
									sheet2.setColumnWidth(2, (15*500));
									sheet2.setColumnWidth(3, (15*500));
									sheet2.setColumnWidth(4, (15*500));
									sheet2.setColumnWidth(5, (15*500));
									sheet2.setColumnWidth(6, (15*500));
									sheet2.setColumnWidth(7, (15*500));
									sheet2.setColumnWidth(8, (15*500));
									sheet2.setColumnWidth(9, (15*500));
									sheet2.setColumnWidth(10, (15*500));
									sheet2.setColumnWidth(11, (15*500));
									sheet2.setColumnWidth(12, (15*500));
									sheet2.setColumnWidth(13, (15*500));
									
							i++;
							}
							 
							   		// The file name differs from the other exports. Folder
							   		// creation and overwrite behaviour match theirs.
							   		String Fnamexls = "saiba_carm_life_policy.xls";
							   			File sdCard = Environment.getExternalStorageDirectory();
							   		File directory = new File (sdCard.getAbsolutePath() + "/Saiba_carm_information");
							   			directory.mkdirs();
							   			//file path
							  File file = new File(directory, Fnamexls);
						      
						      FileOutputStream os = null;
						      
						      try {
						         os = new FileOutputStream(file);
						         wb1.write(os);
						         Log.w("FileUtils", "Writing file" + file);
						       
						      } catch (IOException e) {
						         Log.w("FileUtils", "Error writing " + file, e);
						         // Write failures are logged and rethrown, so the life policy
						         // button's handler shows its Please Check your Sdcard toast.
						         throw e;
						      } catch (Exception e) {
						         Log.w("FileUtils", "Failed to save file", e);
						         throw e;
						      } finally {
						         try { if (null != os)
						            os.close();
						         } catch (Exception ex) {}
						      }

							   }

}
