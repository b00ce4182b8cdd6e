/*
 * Base for screen parameters: values are stored by key, later read back by subclasses as strings,
 * and absent keys give null.
 */
package com.example.jiuapp.uiparam;

import java.util.HashMap;

public abstract class UIParam {
    HashMap<String,Object> netData = new HashMap<>();

    public void setNetData(String key,Object obj){
        netData.put(key,obj);
    }

    public String getStringParam(String key){
        return (String)netData.get(key);
    }
}
