/*
 * Event holding one int type, fixed at construction and read back through getType.
 */
package com.dralabex.middlelib.eventbus.event;

public class OrderSubmitEvent {
    public static final String TAG = "OrderSubmit";
    private int type;

    public int getType(){
        return this.type;
    }
    public OrderSubmitEvent(int type){
        this.type = type;
    }

}
