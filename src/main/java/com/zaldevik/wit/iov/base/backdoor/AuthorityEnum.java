/*
 * Describes each selectable server environment as an enum constant that bundles its numeric key,
 * URL scheme, domain, port, H5 host and display name, all taken from AuthorityKeyCons. Other code
 * stores and restores a selection by constant name, so renaming a constant changes what a stored
 * selection resolves to.
 */
package com.zaldevik.wit.iov.base.backdoor;

/**
 * 域名 环境切换
 */

public enum AuthorityEnum {
  DEV(AuthorityKeyCons.AUTHORITY_KEY_DEV, AuthorityKeyCons.SCHEME_HTTPS,
      AuthorityKeyCons.AUTHORITY_DEV_DOMAIN,
      AuthorityKeyCons.AUTHORITY_DEV_PORT,
      AuthorityKeyCons.AUTHORITY_DEV_HOST_H5,
      AuthorityKeyCons.AUTHORITY_KEY_DEV_NAME),
  TEST(AuthorityKeyCons.AUTHORITY_KEY_TEST, AuthorityKeyCons.SCHEME_HTTP,
      AuthorityKeyCons.AUTHORITY_TEST_DOMAIN,
      AuthorityKeyCons.AUTHORITY_TEST_PORT,
      AuthorityKeyCons.AUTHORITY_TEST_HOST_H5,
      AuthorityKeyCons.AUTHORITY_KEY_TEST_NAME),
  PRODUCT(AuthorityKeyCons.AUTHORITY_KEY_PRODUCT, AuthorityKeyCons.SCHEME_HTTPS,
      AuthorityKeyCons.AUTHORITY_PRODUCT_DOMAIN,
      AuthorityKeyCons.AUTHORITY_PRODUCT_PORT,
      AuthorityKeyCons.AUTHORITY_PRODUCT_HOST_H5,
      AuthorityKeyCons.AUTHORITY_KEY_PRODUCT_NAME);

  private final String scheme;

  private final String h5Uri;

  private final String name;

  private final String domain;

  /**
   * Kept as a string, like the port values in AuthorityKeyCons.
   */
  private final String port;

  private final int authorityKey;


  /**
   * Arguments arrive in the order key, scheme, domain, port, H5 host, name, which differs from the
   * field order, so the constant declarations above must follow this parameter order.
   */
  AuthorityEnum(int authorityKey, String scheme, String domain, String port, String h5Uri, String name) {
    this.scheme = scheme;
    this.h5Uri = h5Uri;
    this.name = name;
    this.domain = domain;
    this.port = port;
    this.authorityKey = authorityKey;
  }

  public int getAuthorityKey() {
    return authorityKey;
  }

  public String getDomain() {
    return domain;
  }

  public String getH5Uri() {
    return h5Uri;
  }

  public String getName() {
    return name;
  }

  public String getPort() {
    return port;
  }

  public String getScheme() {
    return scheme;
  }

}
