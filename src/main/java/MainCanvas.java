import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class MainCanvas extends Canvas
{
 private RelianceTaxCalc_N360_640 game;
private int width;
private int height;
private long remainder;
private  long tax;
private  long surcharge;
 
String screen="intro";
// only its length is used: the result is calculated once per entry
private String [] inputs={"","","",""};
private int selectedIndex;
private boolean menuOpen=false;
private long total;
private String [] menuItems={"Send sms to us","go to main menu","Refer a friend","back"};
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

    MainCanvas(RelianceTaxCalc_N360_640 game)
    {
        this.game= game;
        width=360;
        height=360;
    }
    public void paint(Graphics g)
    {  
        width=getWidth();
        height=getHeight();
        if(width<height)	{
		game.landscape=false;
	}else if(width>height)	{
		game.landscape=true;
	}
        if(game.landscape==false)	{
         //Tax calculation Images
        if(screen=="intro")
        {
        g.drawImage(game.bgImage,width/2,0,Graphics.HCENTER|Graphics.TOP);
        g.drawImage(game.calcTaxImage, width/2,140,Graphics.HCENTER|Graphics.TOP);
        }
        else if(screen=="resultpage")
        {
             g.drawImage(game.bgImage,width/2,0,Graphics.HCENTER|Graphics.TOP);
            g.drawImage(game.resultImage, width/2,131,Graphics.HCENTER|Graphics.TOP);


              // BAR IMAGES
                g.drawImage(game.barImages[0],28,110,20);
            
                g.drawImage(game.barInfoImages[4],28,110, 20);


            //display result....

                for(int count=0;count<inputs.length;count++)
             {
           String [] grossValue = new String [game.deductionsCanvas.grossEntries.length];
           String [] hraValue= new String[game.deductionsCanvas.hraEntries.length];
           String [] basicValue = new String[game.deductionsCanvas.basicEntries.length];
           String [] donationValue = new String[game.insuranceCanvas.id.length];
           String [] donationAmounts = new String[game.insuranceCanvas.amount.length];

	      for(int i=0;i<game.deductionsCanvas.grossEntries.length;i++)
          {
          
           grossValue[i] =game.deductionsCanvas.grossEntries[i];
            if(grossValue[i]=="")
              grossValue[i]="0";
	       hraValue[i]=game.deductionsCanvas.hraEntries[i];
            if(hraValue[i]=="")
               hraValue[i]="0";
           basicValue[i] =game.deductionsCanvas.basicEntries[i];
              if(basicValue[i]=="")
                 basicValue[i]="0";

         }
          for(int k=0;k<game.insuranceCanvas.id.length;k++)
          {
               donationValue[k]=game.insuranceCanvas.id[k];
                 if(donationValue[k]=="")
                      donationValue[k]="0";
             donationAmounts[k]=game.insuranceCanvas.amount[k];
                if(donationAmounts[k]=="")
                     donationAmounts[k]="0";
        }
       
                game.insuranceCanvas.deductionsTotal= Long.parseLong(grossValue[0])+Long.parseLong(grossValue[1])+
                                            Long.parseLong(grossValue[2])+Long.parseLong(grossValue[3])+Long.parseLong(hraValue[0])+Long.parseLong(hraValue[1])+
                                            Long.parseLong(hraValue[2])+Long.parseLong(hraValue[3])+ Long.parseLong(basicValue[0])+Long.parseLong(basicValue[1])
                                            +Long.parseLong(basicValue[2]);
              
             // exemption is capped at 100000
             long exemption;
             if(game.insuranceCanvas.deductionsTotal>=100000)
                 exemption=100000;
             else
                 exemption=game.insuranceCanvas.deductionsTotal;

           if(Long.parseLong(basicValue[3])>=20000)
             game.insuranceCanvas.lastDeduction=20000;
           else
              game.insuranceCanvas.lastDeduction=Long.parseLong(basicValue[3]);
          

           if((Integer.parseInt(game.introCanvas.fieldValues[1]))>=65&&(Long.parseLong(donationValue[0])>=20000))
            game.insuranceCanvas.ownPremium=20000;
           else if((Integer.parseInt(game.introCanvas.fieldValues[1]))<65&&
                   (Long.parseLong(donationValue[0])>=15000))
            game.insuranceCanvas.ownPremium=15000;
           else
            game.insuranceCanvas.ownPremium=Long.parseLong(donationValue[0]);

            if((Integer.parseInt(donationValue[1]))>=65 &&(Long.parseLong(donationValue[2])>20000))
            game.insuranceCanvas.parentsPremium=20000;
           else if((Integer.parseInt(donationValue[1]))<65 &&
                   (Long.parseLong(donationValue[2])>=15000))
            game.insuranceCanvas.parentsPremium=15000;
           else
            game.insuranceCanvas.parentsPremium=Long.parseLong(donationValue[2]);


         game.insuranceCanvas.insuranceDeductions=game.insuranceCanvas.ownPremium+
                               game.insuranceCanvas.parentsPremium+
                               Long.parseLong(donationAmounts[0])+
                               Long.parseLong(donationAmounts[1]);

        game.insuranceCanvas.limitedAmount=Long.parseLong(donationAmounts[2]);
        if(game.insuranceCanvas.limitedAmount>=150000)
        game.insuranceCanvas.limitedDeduction=150000;
        else
        game.insuranceCanvas.limitedDeduction=game.insuranceCanvas.limitedAmount;

        game.insuranceCanvas.taxableIncome=game.salaryCanvas.income-game.insuranceCanvas.insuranceDeductions-
                                     exemption-game.insuranceCanvas.limitedDeduction-
                                     game.insuranceCanvas.lastDeduction;
          remainder=game.insuranceCanvas.taxableIncome;
         // calculations for gender wise

      
          int calcAge=Integer.parseInt(game.introCanvas.fieldValues[1]);
            
             
           if(calcAge<65)
           {

             if(game.introCanvas.fieldValues[2]=="Male")
              {
                     if(remainder<=160000)
                         tax=0;
                      else if(remainder<=500000)
                         tax=((remainder-160000)*10)/100;
                      else if(remainder<=800000)
                          tax=34000+(((remainder)-500000)*20)/100;
                      else if(remainder>800000)
                          tax=94000+(((remainder)-800000)*30)/100;                  
             }
              else if(game.introCanvas.fieldValues[2]=="Female")
              {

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
          else if(calcAge>=65&&(game.introCanvas.fieldValues[2]=="Male"||game.introCanvas.fieldValues[2]=="Female"))
          {
                             
             if(remainder<=240000)
                 tax=0;
              else if(remainder<=500000)
                  tax=(((remainder)-240000)*10)/100;
              else if(remainder<=800000)
                  tax=26000+(((remainder)-500000)*20)/100;
              else if(remainder>800000)
                  tax=86000+(((remainder)-800000)*30)/100;                  
          }
          surcharge=(tax*3)/100;
           total=tax+surcharge;


        if(game.insuranceCanvas.taxableIncome<0)
        game.insuranceCanvas.taxableIncome=0;

         if(tax<0)
         tax=0;
         if(surcharge<0)
         surcharge=0;
         if(total<0)
         total=0;

           BitmapFontRenderer.drawText(g, "" + game.insuranceCanvas.taxableIncome, 96, 174, BitmapFontRenderer.spriteRed);
            
        
           BitmapFontRenderer.drawText(g, "" + tax, 96, 216,BitmapFontRenderer.spriteRed);
          
        
           BitmapFontRenderer.drawText(g, "" + surcharge, 96, 256,BitmapFontRenderer.spriteRed);
           
           
           BitmapFontRenderer.drawText(g, "" + total, 96, 294,BitmapFontRenderer.spriteRed);

         }
         
              g.setColor(0x0066cb);
	      g.fillRect(0, 345,width,360);
              BitmapFontRenderer.drawText(g, "SUBMIT", width-53, 348, BitmapFontRenderer.spriteWhite);
              BitmapFontRenderer.drawText(g, "OPTIONS", 4, 348, BitmapFontRenderer.spriteWhite);
               //options popup

               if(menuOpen)
                {
                    g.drawImage(game.optionsBgImage,-10,250,20);
                    for(int i=0;i<menuItems.length;i++)
                    {

                       if(i==selectedIndex)
                        {
                          g.drawImage(game.optionsSalImage,2,275+(i*25)+10,36);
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
        g.drawImage(game.bgImage,width/2,0,Graphics.HCENTER|Graphics.TOP);
        BitmapFontRenderer.drawText(g, "Do you want to exit ?", width/2-60, 180, BitmapFontRenderer.spriteWhite);
        g.setColor(0x0066cb);
	g.fillRect(0, 345,width,360);
         BitmapFontRenderer.drawText(g, "NO",width-35, 348, BitmapFontRenderer.spriteWhite);
         BitmapFontRenderer.drawText(g, "YES", 4, 348, BitmapFontRenderer.spriteWhite);
        }
    g.drawImage(game.keypadImage,width/2,640,Graphics.HCENTER|Graphics.BOTTOM);

       
     
/*Set Selected Images if pointer is pressed on menu*/
       if(game.selectKeyPressed)
      {
       game.state++;
       g.drawImage(game.selButtonSelImage,100,363,20);
       }
       else if(game.leftSoftKeyPressed)
       {
           game.state++;
           g.drawImage(game.softKeyButtonSelImage,3,363, 20);
        }
        else if(game.rightSoftKeyPressed)
       {
           game.state++;
           g.drawImage(game.softKeyButtonSelImage,283,363,20);
        }
       else if(game.upKeyPressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,3,416, 20);
       }
       else if(game.downKeyPressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,93,416, 20);
       }
       else if(game.leftKeyPressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,183,416, 20);
       }
       else if(game.rightKeyPressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,273,416, 20);
       }
       else if(game.key1Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,3,472,20);
       }
       else if(game.key2Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,93,472,20);
       }
       else if(game.key3Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,183,472,20);
       }
       else if(game.key4Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,273,472,20);
       }
       else if(game.key5Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,3,528,20);
       }
       else if(game.key6Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,93,528,20);
       }
       else if(game.key7Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,183,528,20);
       }
       else if(game.key8Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,273,528,20);
       }
       else if(game.blankKeyPressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,3,584,20);
       }
       else if(game.key9Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,93,584,20);
       }
       else if(game.key0Pressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,183,584,20);
       }
       else if(game.clearKeyPressed)
       {
          game.state++;
          g.drawImage(game.noButtonSelImage,273,584,20);
       }
       
      if(game.state>3)
        {
          game.selectKeyPressed=false;
          game.leftSoftKeyPressed=false;
          game.rightSoftKeyPressed=false;
          game.blankKeyPressed=false;
          game.clearKeyPressed=false;
          game.upKeyPressed=false;
          game.downKeyPressed=false;
          game.leftKeyPressed=false;
          game.rightKeyPressed=false;
          game.key1Pressed=false;
          game.key2Pressed=false;
          game.key3Pressed=false;
          game.key4Pressed=false;
          game.key5Pressed=false;
          game.key6Pressed=false;
          game.key7Pressed=false;
          game.key8Pressed=false;
          game.key9Pressed=false;
          game.key0Pressed=false;
        }
        }
        else
              if(game.landscape==true)
        {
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
     public void pointerPressed(int x,int y)
    {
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
         if(screen=="intro")
        {
           screen="resultpage";
        }
        else if(screen=="resultpage"&&menuOpen)
         {
               if(selectedIndex==3)
                 {
                   menuOpen=false;
                   game.insuranceCanvas.frame=0;
                game.insuranceCanvas.page=2;                                
                game.display.setCurrent(game.insuranceCanvas);
		 }
                else if(selectedIndex==2)// refer a  Friend Form_
                 {
                 game.tellFriendForm=new TellFriendForm(game);
                 game.display.setCurrent(game.tellFriendForm);
                 }
                 else if(selectedIndex==1) // main menu
                 {
                   game.display.setCurrent(game.introCanvas);
                 }
                 else if(selectedIndex==0)
                 {
                   try{
                        this.sendSms("56677", "Apps I " + game.insuranceCanvas.taxableIncome + " TL " + total + "");
       		        screen="resultpage";
		    }catch(Exception ex){}
                }
                menuOpen=false;
         }
       }
       else if(x>283&&x<358&&y>363&&y<404)
       {
           if(screen=="resultpage")
            {
		menuOpen=false;
                try{
                  /* sending an SMS */
                      this.sendSms("56677", "Apps I " + game.insuranceCanvas.taxableIncome + " TL " + total + "");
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
      

     if(x>3&&x<78&&y>363&&y<404)
       {
              game.leftSoftKeyPressed=true;
              game.state=0;
       }
      else  if(x>100&&x<261&&y>363&&y<404)
       {
             game.selectKeyPressed=true;
             game.state=0;
       }
       else  if(x>283&&x<358&&y>363&&y<404)
       {
             game.rightSoftKeyPressed=true;
             game.state=0;
       }
        else if(x>3&&x<88&&y>416&&y<457)
       {
            game.upKeyPressed=true;
            game.state=0;
       }
        else if(x>93&&x<178&&y>416&&y<457)
       {
           game.downKeyPressed=true;
           game.state=0;
       }
        else if(x>183&&x<268&&y>416&&y<457)
       {
             game.leftKeyPressed=true;
             game.state=0;
       }
        else if(x>273&&x<358&&y>416&&y<457)
       {
            game.rightKeyPressed=true;
            game.state=0;
       }
         else if(x>3&&x<88&&y>472&&y<513)
       {
           game.key1Pressed=true;
           game.state=0;
       }
         else if(x>93&&x<178&&y>416&&y<513)
       {
           game.key2Pressed=true;
           game.state=0;
       }
         else if(x>183&&x<268&&y>416&&y<513)
       {
             game.key3Pressed=true;
             game.state=0;
       }
         else if(x>273&&x<358&&y>416&&y<513)
       {
            game.key4Pressed=true;
            game.state=0;
       }
         else if(x>3&&x<88&&y>472&&y<569)
       {
           game.key5Pressed=true;
           game.state=0;
       }
         else if(x>93&&x<178&&y>416&&y<569)
       {
           game.key6Pressed=true;
           game.state=0;
       }
         else if(x>183&&x<268&&y>416&&y<569)
       {
             game.key7Pressed=true;
             game.state=0;
       }
         else if(x>273&&x<358&&y>416&&y<569)
       {
              game.key8Pressed=true;
              game.state=0;
       }
          else if(x>93&&x<178&&y>416&&y<625)
       {
              game.key9Pressed=true;
              game.state=0;
       }
          else if(x>183&&x<268&&y>416&&y<625)
       {
              game.key0Pressed=true;
              game.state=0;
       }
         else if(x>3&&x<88&&y>472&&y<625)
       {
             game.blankKeyPressed=true;
             game.state=0;
       }
        else if(x>273&&x<358&&y>416&&y<625)
       {
             game.clearKeyPressed=true;
              game.state=0;
       }
         
    }

    public void keyPressed(int keyCode)
    {
       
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
               case FIRE: if(screen=="intro")
                          {
                               screen="resultpage";
                            }
                           else if(screen=="resultpage"&&menuOpen)
                            {
                                  if(selectedIndex==3)
                                     {
                                       menuOpen=false;
                                       game.insuranceCanvas.frame=0;
                                       game.insuranceCanvas.page=2;
                                       game.display.setCurrent(game.insuranceCanvas);
                                     }
                                     else if(selectedIndex==2)// refer a  Friend Form_
                                     {
                                       game.tellFriendForm=new TellFriendForm(game);
                                       game.display.setCurrent(game.tellFriendForm);
                                     }
                                     else if(selectedIndex==1) // main menu
                                     {
                                         game.display.setCurrent(game.introCanvas);
                                     }
                                     else if(selectedIndex==0)
                                     {
                                        try{
                                              this.sendSms("56677", "Apps I " + game.insuranceCanvas.taxableIncome + " TL " + total + "");
                                              screen="resultpage";
                                            }catch(Exception ex){}
                                   }
                menuOpen=false;
            }
                            break;
           }

       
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
        int gameAction = getGameAction(keyCode);
    }
         private void exitApp()
    {
        game.destroyApp(false);
        game.notifyDestroyed();
    }
}
