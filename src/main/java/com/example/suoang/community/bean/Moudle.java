/*
 * Holder for one grid tile: pic is a drawable resource id and name is the label shown with it.
 */
package com.example.suoang.community.bean;

//街坊的一个模块: 图标和名字
public class Moudle {
    private int pic;
    private String name;

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
