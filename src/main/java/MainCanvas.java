/*
 * Draws a portrait-only result screen for a tax calculator and handles its touch and key input,
 * using values that other canvases keep on the shared midlet object. On the result page, each
 * paint reads the deduction, insurance and salary entries, computes capped deductions, taxable
 * income, slab tax, a 3% surcharge and the total, writes the intermediate figures back into the
 * insurance canvas, and draws them. The touch and key handlers switch the screen field between
 * intro, resultpage and exit. They also open a four-item options popup, move to other displayables
 * or send the result by SMS. A touch also sets a per-button pressed flag on the midlet and resets
 * its state to zero; paint then draws that button's highlight, advances state, and clears every
 * flag once state passes 3.
 */
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class MainCanvas extends Canvas
{
 /**
  * Shared application object: it supplies the images, the display, the other canvases whose
  * entries feed the calculation, and the button-highlight flags with their state counter.
  */
 private RelianceTaxCalc_N360_640 midlet;
private int width;
private int height;
/**
 * Taxable income used for the slab lookup; it is copied before taxable income is clamped at zero,
 * so it can be negative.
 */
private long remainder;
private  long tax;
private  long surcharge;
 
/**
 * Current screen, one of "intro", "resultpage" or "exit"; paint and both input handlers branch on
 * it, and TellFriendForm sets it back to "resultpage".
 */
String screen="intro";
// only its length is used: the result is calculated once per entry
private String [] inputs={"","","",""};
/**
 * Highlighted popup row, 0 to 3 as in menuItems; moves wrap around at both ends, and the value is
 * kept when the popup closes and reopens.
 */
private int selectedIndex;
private boolean menuOpen=false;
/**
 * Tax plus surcharge from the latest paint of the result page; the SMS text reads this field, so
 * it carries whatever was last drawn.
 */
private long total;
/**
 * Order matters because the select handlers act by index: 0 sends the SMS, 1 shows the intro
 * canvas, 2 opens the refer form, 3 returns to the insurance canvas.
 */
private String [] menuItems={"Send sms to us","go to main menu","Refer a friend","back"};
/**
 * Held in a field so sendSms can close it in its finally block.
 */
private MessageConnection messageConnection;
private String smsText="";

/**
 * Called when Main Canvas is shown
 *
 */
public void showNotify() {
    try {
        System.out.println("images loaded111111");
    } catch (Exception ex) {
        System.out.println("Exception caught " + ex);
    }
    
}

public void hideNotify()
{
    
}

    /**
     * Width and height start at 360 and are replaced by the real canvas size on the first paint.
     */
    MainCanvas(RelianceTaxCalc_N360_640 midlet)
    {
        this.midlet= midlet;
        width=360;
        height=360;
    }
    /**
     * Chooses orientation from the current size, then draws the screen named by screen, the keypad
     * and any button highlight; the result page recalculates everything on every call.
     */
    public void paint(Graphics g)
    {  
        width=getWidth();
        height=getHeight();
        // A square canvas matches neither test and keeps the previous orientation.
        if(width<height)	{
		midlet.landscape=false;
	}else if(width>height)	{
		midlet.landscape=true;
	}
        if(midlet.landscape==false)	{
         //Tax calculation Images
        if(screen=="intro")
        {
        g.drawImage(midlet.bgImage,width/2,0,Graphics.HCENTER|Graphics.TOP);
        g.drawImage(midlet.calcTaxImage, width/2,140,Graphics.HCENTER|Graphics.TOP);
        }
        else if(screen=="resultpage")
        {
             g.drawImage(midlet.bgImage,width/2,0,Graphics.HCENTER|Graphics.TOP);
            g.drawImage(midlet.resultImage, width/2,131,Graphics.HCENTER|Graphics.TOP);


              // BAR IMAGES
                g.drawImage(midlet.barImages[0],28,110,20);
            
                g.drawImage(midlet.barInfoImages[4],28,110, 20);


            //display result....

                for(int count=0;count<inputs.length;count++)
             {
           String [] grossValue = new String [midlet.deductionsCanvas.grossEntries.length];
           String [] hraValue= new String[midlet.deductionsCanvas.hraEntries.length];
           String [] basicValue = new String[midlet.deductionsCanvas.basicEntries.length];
           String [] insuranceValue = new String[midlet.insuranceCanvas.insurance.length];
           String [] donationAmounts = new String[midlet.insuranceCanvas.amount.length];

	      // Empty entries become "0" so parseLong succeeds, while any other non-numeric text makes
	      // it throw and ends this paint. The hra and basic arrays are indexed with the gross
	      // length, so they must be at least that long.
	      for(int i=0;i<midlet.deductionsCanvas.grossEntries.length;i++)
          {
          
           grossValue[i] =midlet.deductionsCanvas.grossEntries[i];
            if(grossValue[i]=="")
              grossValue[i]="0";
	       hraValue[i]=midlet.deductionsCanvas.hraEntries[i];
            if(hraValue[i]=="")
               hraValue[i]="0";
           basicValue[i] =midlet.deductionsCanvas.basicEntries[i];
              if(basicValue[i]=="")
                 basicValue[i]="0";

         }
          // The same zero-filling applies to the insurance values and donation amounts; amount
          // must be at least as long as insurance.
          for(int k=0;k<midlet.insuranceCanvas.insurance.length;k++)
          {
               insuranceValue[k]=midlet.insuranceCanvas.insurance[k];
                 if(insuranceValue[k]=="")
                      insuranceValue[k]="0";
             donationAmounts[k]=midlet.insuranceCanvas.amount[k];
                if(donationAmounts[k]=="")
                     donationAmounts[k]="0";
        }
       
                // Adds gross 0 to 3, hra 0 to 3 and basic 0 to 2, which is eleven entries; basic 3
                // is capped separately below. For example, entries totalling 120000 give an
                // exemption of 100000, and 80000 stays 80000.
                midlet.insuranceCanvas.deductionsTotal= Long.parseLong(grossValue[0])+Long.parseLong(grossValue[1])+
                                            Long.parseLong(grossValue[2])+Long.parseLong(grossValue[3])+Long.parseLong(hraValue[0])+Long.parseLong(hraValue[1])+
                                            Long.parseLong(hraValue[2])+Long.parseLong(hraValue[3])+ Long.parseLong(basicValue[0])+Long.parseLong(basicValue[1])
                                            +Long.parseLong(basicValue[2]);
              
             // exemption is capped at 100000
             long exemption;
             if(midlet.insuranceCanvas.deductionsTotal>=100000)
                 exemption=100000;
             else
                 exemption=midlet.insuranceCanvas.deductionsTotal;

           // basic 3 is capped at 20000: an entry of 25000 gives 20000, and 12000 stays 12000.
           if(Long.parseLong(basicValue[3])>=20000)
             midlet.insuranceCanvas.lastDeduction=20000;
           else
              midlet.insuranceCanvas.lastDeduction=Long.parseLong(basicValue[3]);
          

           // The own-premium cap depends on the age in fieldValues[1]: 65 or over caps at 20000,
           // under 65 at 15000. For example, age 40 with 18000 gives 15000, and age 70 with 18000
           // gives 18000.
           if((Integer.parseInt(midlet.introCanvas.fieldValues[1]))>=65&&(Long.parseLong(insuranceValue[0])>=20000))
            midlet.insuranceCanvas.ownPremium=20000;
           else if((Integer.parseInt(midlet.introCanvas.fieldValues[1]))<65&&
                   (Long.parseLong(insuranceValue[0])>=15000))
            midlet.insuranceCanvas.ownPremium=15000;
           else
            midlet.insuranceCanvas.ownPremium=Long.parseLong(insuranceValue[0]);

            // The parents' premium reads insuranceValue[1] as their age and [2] as the amount,
            // with the same caps; for 65 or over, exactly 20000 falls to the else branch and still
            // yields 20000.
            if((Integer.parseInt(insuranceValue[1]))>=65 &&(Long.parseLong(insuranceValue[2])>20000))
            midlet.insuranceCanvas.parentsPremium=20000;
           else if((Integer.parseInt(insuranceValue[1]))<65 &&
                   (Long.parseLong(insuranceValue[2])>=15000))
            midlet.insuranceCanvas.parentsPremium=15000;
           else
            midlet.insuranceCanvas.parentsPremium=Long.parseLong(insuranceValue[2]);


         // Both capped premiums plus donation amounts 0 and 1, which have no cap.
         midlet.insuranceCanvas.insuranceDeductions=midlet.insuranceCanvas.ownPremium+
                               midlet.insuranceCanvas.parentsPremium+
                               Long.parseLong(donationAmounts[0])+
                               Long.parseLong(donationAmounts[1]);

        // Donation amount 2 is capped at 150000: 200000 gives 150000.
        midlet.insuranceCanvas.limitedAmount=Long.parseLong(donationAmounts[2]);
        if(midlet.insuranceCanvas.limitedAmount>=150000)
        midlet.insuranceCanvas.limitedDeduction=150000;
        else
        midlet.insuranceCanvas.limitedDeduction=midlet.insuranceCanvas.limitedAmount;

        // Salary income minus the four deduction groups. The result is stored on insuranceCanvas,
        // and the SMS text reads it from there.
        midlet.insuranceCanvas.taxableIncome=midlet.salaryCanvas.income-midlet.insuranceCanvas.insuranceDeductions-
                                     exemption-midlet.insuranceCanvas.limitedDeduction-
                                     midlet.insuranceCanvas.lastDeduction;
          remainder=midlet.insuranceCanvas.taxableIncome;
         // calculations for gender wise

      
          int calcAge=Integer.parseInt(midlet.introCanvas.fieldValues[1]);
            
             
           // Under 65 the slabs depend on fieldValues[2]. Each fixed amount is the full tax of the
           // lower slabs: for males, 34000 is 10% of (500000 - 160000), and 94000 is 34000 plus
           // 20% of 300000.
           if(calcAge<65)
           {

             if(midlet.introCanvas.fieldValues[2]=="Male")
              {
                     // Example for a male with 600000: tax = 34000 + 20% of 100000 = 54000.
                     if(remainder<=160000)
                         tax=0;
                      else if(remainder<=500000)
                         tax=((remainder-160000)*10)/100;
                      else if(remainder<=800000)
                          tax=34000+(((remainder)-500000)*20)/100;
                      else if(remainder>800000)
                          tax=94000+(((remainder)-800000)*30)/100;                  
             }
              else if(midlet.introCanvas.fieldValues[2]=="Female")
              {

                    // Female slabs start at 190000: 31000 is 10% of 310000, and 91000 is 31000 +
                    // 60000. For example, 250000 gives 6000.
                    if(remainder<=190000)
                         tax=0;
                      else if(remainder<=500000)
                        tax=(((remainder)-190000)*10)/100;
                      else if(remainder<=800000)
                           tax=31000+(((remainder)-500000)*20)/100;
                      else if(remainder>800000)
                          tax=91000+(((remainder)-800000)*30)/100; 
               }
            
           }
          else if(calcAge>=65&&(midlet.introCanvas.fieldValues[2]=="Male"||midlet.introCanvas.fieldValues[2]=="Female"))
          {
                             
             // At 65 or over, one table for both genders starts at 240000, where 26000 is 10% of
             // 260000. For example, 900000 gives 86000 + 30000 = 116000.
             if(remainder<=240000)
                 tax=0;
              else if(remainder<=500000)
                  tax=(((remainder)-240000)*10)/100;
              else if(remainder<=800000)
                  tax=26000+(((remainder)-500000)*20)/100;
              else if(remainder>800000)
                  tax=86000+(((remainder)-800000)*30)/100;                  
          }
          // A 3% surcharge with integer division truncating: tax 54000 gives 1620 and a total of
          // 55620, while tax 33 gives 0.
          surcharge=(tax*3)/100;
           total=tax+surcharge;


        // Clamping comes after the tax is computed, so it only changes the displayed and sent
        // taxable income; a negative remainder already falls in the zero-tax slab.
        if(midlet.insuranceCanvas.taxableIncome<0)
        midlet.insuranceCanvas.taxableIncome=0;

         if(tax<0)
         tax=0;
         if(surcharge<0)
         surcharge=0;
         if(total<0)
         total=0;

           // The four figures are drawn at x 96 on rows 174, 216, 256 and 294, over the result
           // image.
           BitmapFontRenderer.drawText(g, "" + midlet.insuranceCanvas.taxableIncome, 96, 174, BitmapFontRenderer.spriteRed);
            
        
           BitmapFontRenderer.drawText(g, "" + tax, 96, 216,BitmapFontRenderer.spriteRed);
          
        
           BitmapFontRenderer.drawText(g, "" + surcharge, 96, 256,BitmapFontRenderer.spriteRed);
           
           
           BitmapFontRenderer.drawText(g, "" + total, 96, 294,BitmapFontRenderer.spriteRed);

         }
         
              // The blue bar from y 345 holding the soft key labels is drawn after the figures, so
              // it lies over anything below that line.
              g.setColor(0x0066cb);
	      g.fillRect(0, 345,width,360);
              BitmapFontRenderer.drawText(g, "SUBMIT", width-53, 348, BitmapFontRenderer.spriteWhite);
              BitmapFontRenderer.drawText(g, "OPTIONS", 4, 348, BitmapFontRenderer.spriteWhite);
               //options popup

               if(menuOpen)
                {
                    // Popup rows are 25 px apart with text from y 271. Anchor 20 is TOP|LEFT, and
                    // 36 is BOTTOM|LEFT, which puts the highlight's bottom edge at 285 + 25*i
                    // behind the selected row.
                    g.drawImage(midlet.optionsBgImage,-10,250,20);
                    for(int i=0;i<menuItems.length;i++)
                    {

                       if(i==selectedIndex)
                        {
                          g.drawImage(midlet.optionsSalImage,2,275+(i*25)+10,36);
                          FontRenderer.drawText(g, "" + menuItems[i],4,(i*25)+275-4,0,0,FontRenderer.whiteFont);
                        }
                        else
                        {
                          FontRenderer.drawText(g, "" + menuItems[i],4,(i*25)+275-4,0,0,FontRenderer.blackFont);
                        }
                    }
                }

        }
        else if(screen=="exit")
        {
        g.drawImage(midlet.bgImage,width/2,0,Graphics.HCENTER|Graphics.TOP);
        BitmapFontRenderer.drawText(g, "Do you want to exit ?", width/2-60, 180, BitmapFontRenderer.spriteWhite);
        g.setColor(0x0066cb);
	g.fillRect(0, 345,width,360);
         BitmapFontRenderer.drawText(g, "NO",width-35, 348, BitmapFontRenderer.spriteWhite);
         BitmapFontRenderer.drawText(g, "YES", 4, 348, BitmapFontRenderer.spriteWhite);
        }
    // The keypad image is anchored by its bottom edge at y 640 whatever the canvas height; the
    // touch rectangles in pointerPressed assume this layout.
    g.drawImage(midlet.keypadImage,width/2,640,Graphics.HCENTER|Graphics.BOTTOM);

       
     
/*Set Selected Images if pointer is pressed on menu*/
       if(midlet.selectKeyPressed)
      {
       midlet.state++;
       g.drawImage(midlet.selButtonSelImage,100,363,20);
       }
       else if(midlet.leftSoftKeyPressed)
       {
           midlet.state++;
           g.drawImage(midlet.softKeyButtonSelImage,3,363, 20);
        }
        else if(midlet.rightSoftKeyPressed)
       {
           midlet.state++;
           g.drawImage(midlet.softKeyButtonSelImage,283,363,20);
        }
       else if(midlet.upKeyPressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,3,416, 20);
       }
       else if(midlet.downKeyPressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,93,416, 20);
       }
       else if(midlet.leftKeyPressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,183,416, 20);
       }
       else if(midlet.rightKeyPressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,273,416, 20);
       }
       else if(midlet.key1Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,3,472,20);
       }
       else if(midlet.key2Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,93,472,20);
       }
       else if(midlet.key3Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,183,472,20);
       }
       else if(midlet.key4Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,273,472,20);
       }
       else if(midlet.key5Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,3,528,20);
       }
       else if(midlet.key6Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,93,528,20);
       }
       else if(midlet.key7Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,183,528,20);
       }
       else if(midlet.key8Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,273,528,20);
       }
       else if(midlet.blankKeyPressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,3,584,20);
       }
       else if(midlet.key9Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,93,584,20);
       }
       else if(midlet.key0Pressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,183,584,20);
       }
       else if(midlet.clearKeyPressed)
       {
          midlet.state++;
          g.drawImage(midlet.noButtonSelImage,273,584,20);
       }
       
      // On the fourth paint after a press, state reaches 4 and every flag is cleared, so a
      // highlight lasts four repaints.
      if(midlet.state>3)
        {
          midlet.selectKeyPressed=false;
          midlet.leftSoftKeyPressed=false;
          midlet.rightSoftKeyPressed=false;
          midlet.blankKeyPressed=false;
          midlet.clearKeyPressed=false;
          midlet.upKeyPressed=false;
          midlet.downKeyPressed=false;
          midlet.leftKeyPressed=false;
          midlet.rightKeyPressed=false;
          midlet.key1Pressed=false;
          midlet.key2Pressed=false;
          midlet.key3Pressed=false;
          midlet.key4Pressed=false;
          midlet.key5Pressed=false;
          midlet.key6Pressed=false;
          midlet.key7Pressed=false;
          midlet.key8Pressed=false;
          midlet.key9Pressed=false;
          midlet.key0Pressed=false;
        }
        }
        else
              if(midlet.landscape==true)
        {
           // Landscape shows only a fixed message, and the fill and text positions assume a 640 by
           // 360 canvas.
           g.setColor(255, 253, 240);
	   g.fillRect(0, 0, 640, 360);
           g.setColor(0x0098d0);
	   g.drawString("Landscape view is not supported",320,140,Graphics.HCENTER|Graphics.TOP);
           g.drawString("Please switch back to Portrait view",320,180,Graphics.HCENTER|Graphics.TOP);
         }

    } 


    public void sendSms(String number, String str) {

        smsText =str;

        try {

            messageConnection = (MessageConnection) Connector.open(("sms://" + number));

            TextMessage message = (TextMessage) messageConnection.newMessage( MessageConnection.TEXT_MESSAGE);

            message.setAddress("sms://" + number);

            message.setPayloadText(smsText);

            messageConnection.send(message);

        } catch (Exception ex) {
            System.out.println("SMS Not Send "+ex);

        } finally {
            try {
                if (messageConnection != null) messageConnection.close();
            } catch (Exception ex) {
            }
        }

    }
     /**
      * Uses two independent chains: the first acts on the soft keys and the up/down cells
      * according to screen and popup, and the second sets the pressed flag for highlighting
      * whatever the screen.
      */
     public void pointerPressed(int x,int y)
    {
       // Left soft key rectangle: it toggles the popup on the result page, or exits the
       // application from the exit screen.
       if(x>3&&x<78&&y>363&&y<404)
       {
        try{
         if(screen=="resultpage")
           {
           if(!menuOpen)
             menuOpen=true;
            else if(menuOpen)
              menuOpen=false;
         }
         else if(screen=="exit")
         {
            menuOpen=false;
             this.exitApp();
         }
        }catch(Exception ex){}

      }
       else if(x>100&&x<261&&y>363&&y<404)
       {
         // Centre button: from intro it shows the result page; with the popup open it runs the
         // selected row, then closes the popup.
         if(screen=="intro")
        {
           screen="resultpage";
        }
        else if(screen=="resultpage"&&menuOpen)
         {
               // Returns to page 2 of the insurance canvas, starting again at frame 0.
               if(selectedIndex==3)
                 {
                   menuOpen=false;
                   midlet.insuranceCanvas.frame=0;
                midlet.insuranceCanvas.page=2;                                
                midlet.display.setCurrent(midlet.insuranceCanvas);
		 }
                else if(selectedIndex==2)// refer a  Friend Form_
                 {
                 // A new form is built on every visit, so names typed earlier are not kept.
                 midlet.tellFriendForm=new TellFriendForm(midlet);
                 midlet.display.setCurrent(midlet.tellFriendForm);
                 }
                 else if(selectedIndex==1) // main menu
                 {
                   midlet.display.setCurrent(midlet.introCanvas);
                 }
                 else if(selectedIndex==0)
                 {
                   try{
                        // The SMS body holds the taxable income and total from the latest paint.
                        this.sendSms("56677", "Apps I " + midlet.insuranceCanvas.taxableIncome + " TL " + total + "");
       		        screen="resultpage";
		    }catch(Exception ex){}
                }
                // Runs after every choice, including those that switch to another displayable.
                menuOpen=false;
         }
       }
       else if(x>283&&x<358&&y>363&&y<404)
       {
           // By touch, the right soft key sends the SMS from the result page, or goes back from
           // the exit prompt.
           if(screen=="resultpage")
            {
		menuOpen=false;
                try{
                  /* sending an SMS */
                      this.sendSms("56677", "Apps I " + midlet.insuranceCanvas.taxableIncome + " TL " + total + "");
       		      screen="resultpage";
		 }catch(Exception ex){}
		
            }
            else if(screen=="exit")
	   {
               screen="resultpage";
	   }
       }
       else if(x>3&&x<88&&y>416&&y<457)
       {
              // First cell of the arrow row: moves the popup selection up with wrap-around, so 0
              // becomes 3.
              if(screen=="resultpage"&&menuOpen)
		 {
			  selectedIndex-- ;
			 if(selectedIndex<0)
                             selectedIndex=menuItems.length-1;
		  }
       }
        else if(x>93&&x<178&&y>416&&y<457)
       {
              if(screen=="resultpage"&&menuOpen)
		 {
			  selectedIndex++ ;
			if(selectedIndex>menuItems.length-1)
                            selectedIndex=0;
		  }
       }
      

     // The second chain is tested in order, so where rectangles overlap, the first listed one sets
     // its flag.
     if(x>3&&x<78&&y>363&&y<404)
       {
              midlet.leftSoftKeyPressed=true;
              midlet.state=0;
       }
      else  if(x>100&&x<261&&y>363&&y<404)
       {
             midlet.selectKeyPressed=true;
             midlet.state=0;
       }
       else  if(x>283&&x<358&&y>363&&y<404)
       {
             midlet.rightSoftKeyPressed=true;
             midlet.state=0;
       }
        else if(x>3&&x<88&&y>416&&y<457)
       {
            midlet.upKeyPressed=true;
            midlet.state=0;
       }
        else if(x>93&&x<178&&y>416&&y<457)
       {
           midlet.downKeyPressed=true;
           midlet.state=0;
       }
        else if(x>183&&x<268&&y>416&&y<457)
       {
             midlet.leftKeyPressed=true;
             midlet.state=0;
       }
        else if(x>273&&x<358&&y>416&&y<457)
       {
            midlet.rightKeyPressed=true;
            midlet.state=0;
       }
         else if(x>3&&x<88&&y>472&&y<513)
       {
           midlet.key1Pressed=true;
           midlet.state=0;
       }
         else if(x>93&&x<178&&y>416&&y<513)
       {
           midlet.key2Pressed=true;
           midlet.state=0;
       }
         else if(x>183&&x<268&&y>416&&y<513)
       {
             midlet.key3Pressed=true;
             midlet.state=0;
       }
         else if(x>273&&x<358&&y>416&&y<513)
       {
            midlet.key4Pressed=true;
            midlet.state=0;
       }
         else if(x>3&&x<88&&y>472&&y<569)
       {
           midlet.key5Pressed=true;
           midlet.state=0;
       }
         else if(x>93&&x<178&&y>416&&y<569)
       {
           midlet.key6Pressed=true;
           midlet.state=0;
       }
         else if(x>183&&x<268&&y>416&&y<569)
       {
             midlet.key7Pressed=true;
             midlet.state=0;
       }
         else if(x>273&&x<358&&y>416&&y<569)
       {
              midlet.key8Pressed=true;
              midlet.state=0;
       }
          else if(x>93&&x<178&&y>416&&y<625)
       {
              midlet.key9Pressed=true;
              midlet.state=0;
       }
          else if(x>183&&x<268&&y>416&&y<625)
       {
              midlet.key0Pressed=true;
              midlet.state=0;
       }
         else if(x>3&&x<88&&y>472&&y<625)
       {
             midlet.blankKeyPressed=true;
             midlet.state=0;
       }
        else if(x>273&&x<358&&y>416&&y<625)
       {
             midlet.clearKeyPressed=true;
              midlet.state=0;
       }
         
    }

    public void keyPressed(int keyCode)
    {
       
        // Game actions are checked first. UP and DOWN return before the raw key codes below are
        // tested, while FIRE breaks out so those codes are still checked.
        int gameAction = getGameAction(keyCode);
        switch(gameAction)
           {
             case UP:

                if(screen=="resultpage"&&menuOpen)
		 {
			  selectedIndex-- ;
			 if(selectedIndex<0)
                             selectedIndex=menuItems.length-1;
                        return;
		  }
                
		 return;
	      case DOWN:
                 if(screen=="resultpage"&&menuOpen)
		 {
			  selectedIndex++ ;
			if(selectedIndex>menuItems.length-1)
                            selectedIndex=0;
			
                        return;
		  }
                 return;
               case LEFT:return;
               case RIGHT:return;
               // FIRE does what the centre touch button does.
               case FIRE: if(screen=="intro")
                          {
                               screen="resultpage";
                            }
                           else if(screen=="resultpage"&&menuOpen)
                            {
                                  if(selectedIndex==3)
                                     {
                                       menuOpen=false;
                                       midlet.insuranceCanvas.frame=0;
                                       midlet.insuranceCanvas.page=2;
                                       midlet.display.setCurrent(midlet.insuranceCanvas);
                                     }
                                     else if(selectedIndex==2)// refer a  Friend Form_
                                     {
                                       midlet.tellFriendForm=new TellFriendForm(midlet);
                                       midlet.display.setCurrent(midlet.tellFriendForm);
                                     }
                                     else if(selectedIndex==1) // main menu
                                     {
                                         midlet.display.setCurrent(midlet.introCanvas);
                                     }
                                     else if(selectedIndex==0)
                                     {
                                        try{
                                              this.sendSms("56677", "Apps I " + midlet.insuranceCanvas.taxableIncome + " TL " + total + "");
                                              screen="resultpage";
                                            }catch(Exception ex){}
                                   }
                menuOpen=false;
            }
                            break;
           }

       
         // These codes act like touching the left soft key: they toggle the popup, or exit the
         // application from the exit prompt.
         if(keyCode == -6||keyCode==-21||keyCode==21)
         {
	   try{
           if(screen=="resultpage")
           {
            if(!menuOpen)
            {
             menuOpen=true;
             return;
            }
            else if(menuOpen)
             {
               menuOpen=false;
               return;
             }
         }
         else if(screen=="exit")
         {
             menuOpen=false;
             this.exitApp();
         }
        }catch(Exception ex){}
       
        return;
      }
        else if(keyCode ==-7||keyCode==-22||keyCode==22)
	{
          // From the result page these codes open the exit prompt, and from there they go back;
          // unlike the touch button, they send no SMS.
          if(screen=="resultpage")
            {
		screen="exit";
            }
            else if(screen=="exit")
	   {
               screen="resultpage";
	   }
        }
     
    }
    public void keyReleased(int keyCode)
    {
    }
         private void exitApp()
    {
        // destroyApp runs the midlet's cleanup before notifyDestroyed tells the platform that the
        // midlet has ended.
        midlet.destroyApp(false);
        midlet.notifyDestroyed();
    }
}
