/*
 * Calls a TickListener repeatedly at a fixed interval in milliseconds, 2000 by default, with the
 * first tick one interval after start. A java.util.Timer thread fires each period and posts the
 * listener task to a Handler tied to the looper of the thread that built this object, so ticks run
 * there. start and stop are synchronized and guarded by running, so a repeated call does nothing.
 */
package app.util;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer {

    Timer timer = new Timer();
    private Handler handler = new Handler();
    private int interval = 2000;
    private Runnable task;

    boolean running = false;

    public RepeatingTimer(TickListener listener){
        task = new Runnable() {
            @Override
            public void run() {
                listener.onTick();
            }
        };
    }

    public synchronized void start(){

        if(!running){
            running = true;
            timer.cancel();
            // A cancelled Timer cannot schedule again, so each start needs a new one.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(task);
                }
            }, interval, interval);
        }

    }
    public synchronized void stop(){

        if(running){
            running = false;
            handler.removeCallbacks(task);
            timer.cancel();
        }
    }

    public RepeatingTimer(int interval,TickListener listener){
        this(listener);
        this.interval = interval;
    }

    public interface TickListener {
        public void onTick();
    }
}
