/*
 * Mutable bean with a getter and setter per field, nested as catalogue, then groups, then conf
 * entries, then one material each. Every field starts null or 0 until its setter runs, and no list
 * is created here. Getters return the stored list objects themselves, so changing a returned list
 * changes the bean.
 */
package com.melrabex.backgrounderaser.effect.bean;

import java.util.List;

/**
 * The material catalogue, as the material server sends it: groups of materials, each with a thumbnail, a
 * zip and the zip's size.
 */
public class MyManagerBean {
    private int status;
    /**
     * Stays null until setData is called, so callers must check for null before iterating.
     */
    private List<DataBeanAll> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBeanAll> getData() {
        return data;
    }

    public void setData(List<DataBeanAll> data) {
        this.data = data;
    }

    /** One group of materials. */
    public static class DataBeanAll {
        private String name;
        private List<ConfBeanAll> conf;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ConfBeanAll> getConf() {
            return conf;
        }

        public void setConf(List<ConfBeanAll> conf) {
            this.conf = conf;
        }

        /**
         * Each conf entry wraps exactly one material, so a group's materials are read as
         * getConf().get(i).getMaterial().
         */
        public static class ConfBeanAll {
            private MaterialBeanAll material;

            public MaterialBeanAll getMaterial() {
                return material;
            }

            public void setMaterial(MaterialBeanAll material) {
                this.material = material;
            }

            /** One material. */
            public static class MaterialBeanAll {
                private String name;
                private String icon;
                /**
                 * The underscore names carry over into the accessors, such as getData_zip and
                 * getData_size.
                 */
                private String data_zip;
                private int data_size;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getData_zip() {
                    return data_zip;
                }

                public void setData_zip(String data_zip) {
                    this.data_zip = data_zip;
                }

                public int getData_size() {
                    return data_size;
                }

                public void setData_size(int data_size) {
                    this.data_size = data_size;
                }
            }
        }
    }
}
