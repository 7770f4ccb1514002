package app.view.callback;

public interface VerCodeView2 {
        /**
         * goToVerCode passes the phone on; showPhoneCarError carries no details.
         */
        void goToVerCode(String phone);

        void showPhoneCarError();
}
