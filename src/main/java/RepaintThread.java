final class RepaintThread extends Thread{
    
    private RelianceTaxCalc_N360_640 midlet;
 
    RepaintThread(RelianceTaxCalc_N360_640 midlet){
        
        this.midlet = midlet;
    }
    
    public final void run(){
        
        while(true){
            
            try{
                	
            	if (midlet.display.getCurrent()==midlet.introCanvas) {
            		midlet.introCanvas.repaint();
            	}else if (midlet.display.getCurrent()==midlet.calcCanvas) {
            		midlet.calcCanvas.repaint();
            	}else if (midlet.display.getCurrent()==midlet.optionsCanvas) {
            		midlet.optionsCanvas.repaint();
            	}else if (midlet.display.getCurrent()==midlet.resultCanvas) {
            		midlet.resultCanvas.repaint();
            	}else if (midlet.display.getCurrent()==midlet.selectionCanvas) {
            		midlet.selectionCanvas.repaint();
            	}

                sleep(50);
            } catch(Exception e) {
                System.out.println("3333Exception caught "+e);
            }
            
        }
        
    }
    
}
