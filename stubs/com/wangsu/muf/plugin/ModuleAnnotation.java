// Stand-in for the module plug-in's marker annotation, which no registry serves.
package com.wangsu.muf.plugin;

public @interface ModuleAnnotation {
    String value();
}
