/**
 * Loops forever asking whichever of the five MIDlet canvases is currently shown to repaint, then
 * sleeping 50 ms, so at most about twenty repaint requests a second. Any exception in a pass is
 * printed and the loop carries on.
 */
final class RepaintThread extends Thread{
    
    private RelianceTaxCalc_N360_640 midlet;
 
    RepaintThread(RelianceTaxCalc_N360_640 midlet){
        
        this.midlet = midlet;
    }
    
    public final void run(){
        
        while(true){
            
            try{
                	
            	// getCurrent is read again for each comparison, so a screen change during the
            	// chain can skip a repaint for that pass.
            	if (midlet.display.getCurrent()==midlet.introCanvas) {
            		midlet.introCanvas.repaint();
            	}else if (midlet.display.getCurrent()==midlet.salaryCanvas) {
            		midlet.salaryCanvas.repaint();
            	}else if (midlet.display.getCurrent()==midlet.insuranceCanvas) {
            		midlet.insuranceCanvas.repaint();
            	}else if (midlet.display.getCurrent()==midlet.deductionsCanvas) {
            		midlet.deductionsCanvas.repaint();
            	}else if (midlet.display.getCurrent()==midlet.resultCanvas) {
            		midlet.resultCanvas.repaint();
            	}

                sleep(50);
            } catch(Exception e) {
                System.out.println("3333Exception caught "+e);
            }
            
        }
        
    }
    
}
