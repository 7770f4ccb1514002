package app.sdk;

import java.io.Serializable;

/**
 * 通用序列化bean
 */
public class SerializableBean implements Serializable {

}
