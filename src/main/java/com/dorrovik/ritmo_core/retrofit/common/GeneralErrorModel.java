/*
 * Holds a numeric error code and a message from an error response and turns the code into
 * user-facing text. getMessage does not return the stored message field; it passes code to
 * decodeError, whose switch maps each code from 1001 through 1041 to a fixed string, mostly in
 * Persian. Every other code, including an unset 0, maps to one default string.
 */
package com.dorrovik.ritmo_core.retrofit.common;

public class GeneralErrorModel {

    /**
     * Defaults to 0 when never set, which falls to the default branch of decodeError.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Changing code also changes what getMessage returns, since nothing caches the decoded text.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Derived on every call from code, so after setCode(1008) this returns Bad Parameter. whatever
     * value setMessage was given.
     */
    public String getMessage() {
        // ## DECODE ERROR
        return decodeError(code);
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * decodeError will decode error code to meaningful message
     * @param code error code
     * @return meaningful message
     */
    private final String decodeError(final int code) {

        // Every switch branch assigns message and then breaks, so it is definitely assigned by the
        // time of the return.
        String message;

        // Cases run without gaps from 1001 to 1041 and have no fall-through; each match yields one
        // constant string and nothing is looked up elsewhere.
        switch (code) {

            case 1001: message = "درگاه پرداخت صحیح نمی باشد";
                break;

            case 1002: message = "مشکل در برقراری ارتباط با درگاه پرداخت";
                break;

            case 1003: message = "شما مجوز کافی برای انجام این عمل را ندارید";
                break;

            case 1004: message = "سفارش خالی است";
                break;

            case 1005: message = "این لیست\u200cپخش اجباری می باشد";
                break;

            case 1006: message = "لیست\u200cپخش موجود نمی باشد";
                break;

            // Codes 1007 and 1008 are the only ones here that return English text.
            case 1007: message = "Input data does not exist.";
                break;

            case 1008: message = "Bad Parameter.";
                break;

            case 1009: message = "قیمت نهایی سفارش مشکل دارد";
                break;

            case 1010: message = "خطای WSDL از درگاه پرداخت";
                break;

            case 1011: message = "خطا در فراخوانی مجدد از درگاه پرداخت";
                break;

            case 1012: message = "چنین تراکنشی موجود نمی باشد";
                break;

            case 1013: message = "اهراز هویت بازگشتی از درگاه پرداخت صحیح نمی باشد";
                break;

            case 1014: message = "وضعیت بازگشتی از درگاه پرداخت صحیح نمی باشد";
                break;

            case 1015: message = "پرداخت با موفقیت انجام شد";
                break;

            case 1016: message = "پرداخت ناموفق";
                break;

            case 1017: message = "چنین کوپن تخفیفی صحیح نمی باشد";
                break;

            case 1018: message = "چنین کوپن تخفیفی موجود نمی باشد";
                break;

            case 1019: message = "تمام مبلغ سفارش از طریق کوپن تخفیف شما پرداخت شد";
                break;

            case 1020: message = "خطا در اهراز هویت";
                break;

            case 1021: message = "میزان شارژ شما در کیف پولتان کم می باشد";
                break;

            case 1022: message = "مقدار وارد شده تکراری می باشد";
                break;

            case 1023: message = "آماده ارسال به درگاه بانکی";
                break;

            case 1024: message = "مقدار وارد شده بیشتر از حد آستانه می باشد";
                break;

            case 1025: message = "شما امکان ارسال ایمیل به خودتان را ندارید";
                break;

            case 1026: message = "کد دریافت شده توسط پیامک صحیح نمی باشد";
                break;

            case 1027: message = "شماره تلفن شما تایید نشده است";
                break;

            case 1028: message = "عملیات در زمان پرداخت توسط کاربر متوقف شد";
                break;

            case 1029: message = "این نوا و یا آلبوم موجود نیست";
                break;

            case 1030: message = "ایمیل شما تایید نشده است";
                break;

            case 1031: message = "خطا در زمان ورود";
                break;

            case 1032: message = "پرداخت انجام شد اما مبلغ به حساب شما عودت داده شد";
                break;

            case 1033: message = "لطفاً شماره تلفن خود را وارد نمایید";
                break;

            case 1034: message = "این شماره تلفن مخصوص سیم کارتهای همراه اول نیست";
                break;

            case 1035: message = "این شماره تلفن قابل قبول نمی باشد";
                break;

            case 1036: message = "این شماره تلفن قبلاً توسط شخص دیگری ثبت شده است";
                break;

            case 1037: message = "قبلاً چنین کدی برای این کاربر ثبت شده است";
                break;

            case 1038: message = "برنامه ای با این نسخه موجود نمی باشد";
                break;

            case 1039: message = "قبلا این شماره به کاربر دیگری اختصاص داده شده است";
                break;

            case 1040: message = "ایمیل شما معتبر نمی باشد";
                break;

            case 1041: message = "شما قادر به تغییر شماره تلفن خود نمی باشید";
                break;

            // Reached for 0, negative codes, and anything below 1001 or above 1041, so an unknown
            // server code still gets a message rather than null.
            default: message = "خطای نا مشخص";
                break;

        }

        return message;
    }
}
