/*
 * Injector that ARouter calls with an AddAddressActivity to fill its fields from the launching
 * Intent.
 */
package com.zaldevik.wit.iov.message.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AddAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddressActivity substitute = (AddAddressActivity)target;
    // Reads the "address_id" string extra straight into the package-visible field; a missing extra
    // leaves it null.
    substitute.addressId = substitute.getIntent().getStringExtra("address_id");
  }
}
