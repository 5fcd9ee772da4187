// Stand-in for com.wrq.library, which no registry serves.
package com.wrq.library.base;

public interface BaseView {
}
