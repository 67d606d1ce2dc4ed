/*
 * MIDlet entry point that builds the five full-screen canvases and the repaint thread in its
 * constructor. On the first startApp it loads the shared images into package-visible fields,
 * starts the repaint thread, and shows the intro canvas. The canvases get this object as a
 * constructor argument and so share the display, images, state and key flags through it.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class RelianceTaxCalc_N360_640 extends MIDlet {
	
	  Display display;
	    private RepaintThread repaintThread;
	    InfoCanvas introCanvas;
	    NameForm nameForm;
	    SalaryInputCanvas2 salaryCanvas;
	    SalaryInputCanvas deductionsCanvas;
	    TaxInputCanvas insuranceCanvas; 
	    MainCanvas resultCanvas; 
	    TellFriendForm tellFriendForm;

	     Image introImage, bgImage,keypadImage,
	    noButtonSelImage,selButtonSelImage,softKeyButtonSelImage,
	    calcTaxImage,piImage,resultImage,selectionImage,pageNumbersImage,
	    blankImage,whiteImage;
	    Image optionsBgImage, optionsSalImage;
	     
	    /**
	     * The array sizes match the loop bounds in startApp (5, 2, 2, 2, 4, 3), which fill each
	     * slot by index.
	     */
	    Image [] barImages =new Image[2],sdImages =new Image[2],deductionImages =new Image[3],
	    lessDeductionImages = new Image[2],barInfoImages =new Image[5],
	    greyBarImages =new Image[4];
        
	    private boolean started = false;
	    int state;          
     /**
      * Package-visible key and orientation flags that start false.
      */
     boolean selectKeyPressed, leftSoftKeyPressed, rightSoftKeyPressed ,blankKeyPressed ,clearKeyPressed ,upKeyPressed ,downKeyPressed ,leftKeyPressed,rightKeyPressed,key1Pressed,
    key2Pressed,key3Pressed, key4Pressed,key5Pressed,key6Pressed,key7Pressed, key8Pressed , key9Pressed,key0Pressed,landscape;
	   
	    /**
	     * Only objects are built here; no image is loaded yet, so the canvases must not draw
	     * before startApp has run.
	     */
	    public RelianceTaxCalc_N360_640() {
	        display = Display.getDisplay(this);
	        introCanvas = new InfoCanvas(this);
	        introCanvas.setFullScreenMode(true);
	        salaryCanvas =new SalaryInputCanvas2(this);
	        salaryCanvas.setFullScreenMode(true);
	         deductionsCanvas =new SalaryInputCanvas(this);
	        deductionsCanvas.setFullScreenMode(true);
	        insuranceCanvas =new TaxInputCanvas(this);
	        insuranceCanvas.setFullScreenMode(true);
	         resultCanvas =new MainCanvas(this);

	        resultCanvas.setFullScreenMode(true);
	        // The thread is created here but started in startApp, after the images have been
	        // loaded.
	        repaintThread = new RepaintThread(this);
	    }
	   
	    public void startApp() {
	       // startApp can be called again when the MIDlet resumes after a pause, and this guard
	       // keeps the loading, the thread start and the first screen to one run.
	       if (!started) {                    //  Startup logic goes here
	    	   try
		     	  {  // Loading Images
				     keypadImage  = Image.createImage("/keypad.png");
				     noButtonSelImage =Image.createImage("/nobtn_sel.png");
				     selButtonSelImage  =Image.createImage("/selbtn_sel.png");  
				     softKeyButtonSelImage  =Image.createImage("/softkeybtn_sel.png");  
				     bgImage = Image.createImage("/bg.png");
				     introImage  =Image.createImage("/intro.png");
				     piImage  =Image.createImage("/pi.png");
				     calcTaxImage =Image.createImage("/calctax.png");
				     resultImage =Image.createImage("/result.png");
				     selectionImage =Image.createImage("/selection.png");
				     pageNumbersImage =Image.createImage("/pagenumbers.png");
				     blankImage  =Image.createImage("/blank.png");
				     whiteImage =Image.createImage("/white.png");	
				       optionsBgImage  =Image.createImage("/optionsbg.png");
						 optionsSalImage  =Image.createImage("/options_sal.png");
						 Image.createImage("/enter.png");
						 Image.createImage("/back.png");
					      // Each file name is the prefix plus the index, so i = 3 loads
					      // "/barinfo3.png" into barInfoImages[3].
					      for(int i=0;i<5;i++){
					      barInfoImages[i]  =Image.createImage("/barinfo"+i+".png");
					      }
					      for(int i=0;i<2;i++){
					      sdImages[i]  =Image.createImage("/sd"+i+".png");
					      lessDeductionImages[i]  = Image.createImage("/lessdeduction"+i+".png");
				     	barImages[i]  =Image.createImage("/bar"+i+".png");
					      }
					      for(int i=0;i<4;i++){
					      greyBarImages[i]  =Image.createImage("/greybar"+i+".png");
					      }
					      for(int i=0;i<3;i++){
					      deductionImages[i]  =Image.createImage("/deduction"+i+".png");
					      }
						    
				 } catch(Exception e)
		     	     {
		     	       System.out.println("Image Not Found"+e);
		     	     }
	        // Starting the thread twice would throw IllegalThreadStateException, which the started
	        // flag prevents.
	        repaintThread.start();
	        display.setCurrent(introCanvas);
	        }
	        // Set after the block as well, so later calls skip straight through.
	        started = true;
	    }
	    public void pauseApp() {}
	    public void destroyApp(boolean unconditional) {}

}
