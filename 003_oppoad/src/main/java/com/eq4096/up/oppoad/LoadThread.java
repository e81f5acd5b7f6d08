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
     * Stops only while the thread is waiting on lock, so a call made during a post leaves it
     * running.
     */
    public void stop_loader(){//循环中；运行ing；线程活着
        if(running){
            synchronized(lock){
                if(State.TIMED_WAITING==getState() || State.WAITING==getState()){
                    running=false;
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
                        // resume_loader.
                        lock.wait(time);//自身锁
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
