/*
 * Serializable, cloneable record for one FAQ entry: string fields for id, title, content, enabled
 * flag, extra description and registration time, plus two booleans, isInsert and isExpand, that
 * start false and change only through their setters. toString prints every field for debugging.
 */
package com.galvavan.live.auction.app.models;

import java.io.Serializable;

/*
 * FAQ help common model
 */
public class Help  implements Serializable, Cloneable {

	private String idx;
    private String title;
    private String content;
    private String enabled; 
    private String etcDesc; 
    private String reg_time;

    private boolean isInsert = false;
    private boolean isExpand = false;


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Help : ");
        builder.append("content = " + content);
        // The Java literal "\\" is a single backslash character, used here as the separator
        // between fields.
        builder.append("\\");
        builder.append("enabled = " + enabled);
        builder.append("\\");
        builder.append("title = " + title);
        builder.append("\\");
        builder.append("idx = " + idx);
        builder.append("\\");
        builder.append("reg_time = " + reg_time);
        builder.append("\\");
        builder.append("etcDesc = " + etcDesc);
        builder.append("\\");
        builder.append("isInsert = " + isInsert);
        builder.append("\\");
        builder.append("isExpand = " + isExpand);
        return builder.toString();
    }

    public String getContent() {
        return content;
    }
   public void setContent(String content) {
  		this.content = content;
  		
   } 
   public String getEnabled() {
        return enabled;
    }
   public void setEnabled(String enabled) {
  		this.enabled = enabled;
  		
   } 
   public String getTitle() {
        return title;
    }
   public void setTitle(String title) {
  		this.title = title;
  		
   } 
   public String getIdx() {
        return idx;
    }
   public void setIdx(String idx) {
  		this.idx = idx;
  		
   } 
   public String getReg_time() {
        return reg_time;
    }
   public void setReg_time(String reg_time) {
  		this.reg_time = reg_time;
  		
   } 
   public String getEtcDesc() {
        return etcDesc;
    }
   public void setEtcDesc(String etcDesc) {
  		this.etcDesc = etcDesc;
  		
   }
   
   public boolean isInsert() {
		return isInsert;
	}
	public void setInsert(boolean isInsert) {
		this.isInsert = isInsert;
	}
	public boolean isExpand() {
		return isExpand;
	}
	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}

	/**
	 * Shallow copy; the String fields are immutable and the booleans are copied by value, so edits
	 * to the copy never reach the original. Returns null only if Object.clone throws, which
	 * implementing Cloneable prevents.
	 */
	@Override
   public Help clone() { 
       Help cloneValue = null;
       try {
    	   cloneValue = (Help)super.clone();
       } catch( CloneNotSupportedException e ) {
           e.printStackTrace();
       }
       
       return cloneValue;
   }
}
