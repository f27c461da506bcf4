package in.veltafen.logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Vector;

/**
 * Single background thread that sends log URLs with HTTP GET, batching queued requests and
 * retrying failures.
 */
public class LogWorker extends Thread {

    // This vector will be the message queue for the worker thread
    // Event log requests will be added as messages to the vector
    // Worker thread will wake up from sleep and initiate the log
    private static Vector<String> logQueue = new Vector<String>();

    // error queue keeps the unsent logs, which are retried on the next pass;
    // it is cleared once it grows beyond MAX_ERROR_QUEUE_SIZE
    private static Vector<String> errorQueue = new Vector<String>();
    private static LogWorker instance = null;
    /**
     * 1200 * 1000 ms = 1,200,000 ms, so an idle wait lasts at most 20 minutes before another
     * check.
     */
    private static int WORKER_WAIT_PERIOD = 1200 * 1000; // 20min
    private static int MAX_ERROR_QUEUE_SIZE = 500;

    private LogWorker() {
    	
    }
    /**
     * Lazily creates and starts the thread on first log call. The check is unsynchronized, so
     * concurrent first calls could start two workers.
     */
    private static LogWorker getInstance() {
        if (instance==null) {
        	
            instance = new LogWorker();
            instance.start();
            
        } 
        return instance;
    }

    // add an url to the queue for the thread to send
    private void queLogEvent(String url) {
        // notify wakes the worker only if it is waiting; an element added earlier is picked up on
        // the next copy anyway.
        synchronized(logQueue) {
            // add the url to the list
            logQueue.addElement(url);
            
            // wake up the thread, if it is already waiting
            logQueue.notify(); 
        }
    }

    /**
     * Entry point for callers; returns at once and never blocks on the network.
     */
    public static void log(String url) {
    	
       LogWorker.getInstance().queLogEvent(url);
    }

    /**
     * Runs forever. Each pass first retries previous failures, then sends the new batch; new
     * failures are retried on the next pass.
     */
    public void run() {
        while(true) {

            // get next logging requests to be processed
            Vector<String> curentLogList = getWorkingVector();
            // The retry list is a snapshot so failures re-added to errorQueue during this loop are
            // not retried twice in one pass.
            Vector<String> currentErrorList = new Vector<String>(errorQueue);
            errorQueue.removeAllElements();
            while(currentErrorList.size()>0){
                String currLogLine = currentErrorList.remove(0);
                boolean success = makeNetworkRequest(currLogLine);
                if(!success) {
                    errorQueue.addElement(currLogLine);
                }
            }
            // Past 500 pending failures all of them are dropped, not only the oldest.
            if(errorQueue.size()>MAX_ERROR_QUEUE_SIZE) {
                errorQueue.removeAllElements();
            }
            while(curentLogList.size()>0){
                String currLogLine = curentLogList.remove(0);
                boolean success = makeNetworkRequest(currLogLine);
                if(!success) {
                    errorQueue.add(currLogLine);
                }
            }
        }
    }
    /**
     * Blocks until at least one request is queued and returns them in arrival order, leaving the
     * shared queue empty.
     */
    private Vector<String> getWorkingVector() {
        Vector<String> curentList = new Vector<String>();

        while(curentList.size()==0) {

            // copy the pending requests into a local list and clear the
            // shared queue while holding its lock
            synchronized(logQueue) { 
                for(int i=0;i<logQueue.size();i++) {
                    curentList.addElement(logQueue.get(i));
                }
                logQueue.removeAllElements();
            }

            // there are no log requests in working and current queue
            // and hence the thread will go to idle.
            if(curentList.size()==0) {

                // if no messages for to log go to sleep
                try {
                    System.out.println("LogWorker: Sleeping: at "+
                        System.currentTimeMillis());
                    // A wake-up between the copy above and this wait is missed, so such a request
                    // may wait up to the full period.
                    synchronized(logQueue) { 
                        logQueue.wait(WORKER_WAIT_PERIOD);
                    }   
                    System.out.println("LogWorker: woke up at "+
                        System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return curentList;
    }
    // given a url trigger the http get and return
    // wheather the call was successfull or not
    private boolean makeNetworkRequest(String serverUrlString) {
        boolean success = true;
        System.out.println("LogWorker: logging:");
        try{

            // make the call; only an IO failure counts as unsuccessful
            URL serverUrl = new URL(serverUrlString);
            HttpURLConnection connection = 
                (HttpURLConnection)serverUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type","application/binary");
            connection.setDoOutput(false);
            connection.connect();
            // Reading the status forces the request to complete; the code itself is not checked,
            // so any HTTP status counts as success.
            connection.getResponseCode();
            connection.disconnect();
            System.out.println("LogWorker: done:"+serverUrlString);
        } catch(MalformedURLException mfue) {
            mfue.printStackTrace();
        } catch(ProtocolException pe) {
            pe.printStackTrace();
        } catch(IOException ioe) {
            success = false;
            ioe.printStackTrace();
        }
        return success;
    }

}
