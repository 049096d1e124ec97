package com.syvofen.tenet.bean.house;

import java.io.Serializable;

/**
 * The "others" part of getPunitIndexInfo. The app reads none of its fields.
 */
public class HouseIndexAttachInfo implements Serializable {
}
