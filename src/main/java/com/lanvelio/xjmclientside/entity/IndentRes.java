/*
 * Empty serializable type with no fields or methods.
 */
package com.lanvelio.xjmclientside.entity;

import java.io.Serializable;

public class IndentRes  implements Serializable {
}
