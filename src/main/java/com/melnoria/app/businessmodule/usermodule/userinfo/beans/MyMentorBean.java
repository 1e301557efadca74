/*
 * Declares an empty bean class with no fields or methods.
 */
package com.melnoria.app.businessmodule.usermodule.userinfo.beans;

public class MyMentorBean {}
