package com.michael.my.lianlian;

/**
 * Declared by WelActivity, which calls none of its members.
 */
public class MyDialog {
}
