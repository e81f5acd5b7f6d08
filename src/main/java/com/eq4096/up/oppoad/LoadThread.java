package com.eq4096.up.oppoad;

import android.os.Handler;
import android.os.Looper;

import com.eq4096.up.debug.debug;

/**
 * Posts loader to the main thread, then waits up to time milliseconds or until notified, repeating
 * while running.
 */
public class LoadThread extends Thread{
    public boolean running = false;
    public Runnable loader = null;
    public int time = 0;
    public Object lock = new Object();
    public LoadThread(Runnable r,int interval_time){
        loader=r;
        time=interval_time;
    }
    public void start_loader(){
        running=true;
        start();
    }
    /**
     * Clears running under lock, so the loop ends after its current post, and wakes the thread if
     * it is waiting.
     */
    public void stop_loader(){//循环中；运行ing；线程活着
        if(running){
            synchronized(lock){
                running=false;
                if(State.TIMED_WAITING==getState() || State.WAITING==getState()){
                    lock.notify();
                }
            }
        }
    }
    /**
     * Wakes the wait early, so loader is posted again right away instead of after time
     * milliseconds.
     */
    public void resume_loader(){//循环中；运行ing；线程活着
        synchronized(lock){
            if(State.TIMED_WAITING==getState() || State.WAITING==getState()){
                lock.notify();
            }
        }
    }
    @Override
    public void run(){
        while(running){
            debug.out("run loader");
            try{
                // Posting keeps loader on the main looper; this thread only paces it.
                Handler mainhandler = new Handler(Looper.getMainLooper());
                mainhandler.post(loader);
                synchronized(lock){
                    try{
                        // A time of 0 waits until notified, so loading then repeats only on
                        // resume_loader. No wait once stop_loader has cleared running.
                        if(running) lock.wait(time);//自身锁
                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
