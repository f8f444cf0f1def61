/*
 * Declares an empty class with no fields, methods or base view.
 */
package com.lanvelio.xjmclientside.view;

public class RoundImageView  {

}
