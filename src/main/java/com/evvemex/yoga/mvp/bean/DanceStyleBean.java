package com.evvemex.yoga.mvp.bean;

/**
 * One choice of a questionnaire page: id, shown name and whether it is ticked.
 */
public class DanceStyleBean {

    private int id;
    private boolean checked;
    private String name;

    public DanceStyleBean(int id, boolean checked, String name) {
        this.id = id;
        this.checked = checked;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }

    /**
     * checked is the only mutable field; id and name are fixed at construction.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
