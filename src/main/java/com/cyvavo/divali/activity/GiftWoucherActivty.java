/*
 * Collects the recipient details needed to redeem one gift voucher and sends the request. onCreate
 * sets up a full-screen window and a random banner ad. It then reads the voucher id, card type,
 * image URL and point cost from the launching intent, and shows the mobile field for card type "0"
 * or the email field otherwise. onclcikRedeem validates the visible fields and passes them to
 * GiftcardVoucharImpl, which reports back through this activity's view methods: the wait dialog
 * and showMessge.
 */
package com.cyvavo.divali.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvavo.divali.Application;
import com.cyvavo.divali.R;
import com.cyvavo.divali.activity.giftcard_voucher.GiftCardVoucharView;
import com.cyvavo.divali.activity.giftcard_voucher.GiftcardVoucharImpl;
import com.cyvavo.divali.utils.Preferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class GiftWoucherActivty extends Activity implements GiftCardVoucharView {

    private static final String TAG = "GiftWoucherActivty";
/**
 * Shared by showProgressDialog and hideProgressDialog; set to null after each hide.
 */
ProgressDialog pd;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;

    @BindView(R.id.imgBackList)
    ImageView imgBackList;

    @BindView(R.id.txtFirstNname)
    EditText txtFirstNname;
    @BindView(R.id.txtLastNname)
    EditText txtLastNname;
    @BindView(R.id.txtMobileNo)
    EditText txtMobileNo;
    @BindView(R.id.txtEmail)
    EditText txtEmail;

    @BindView(R.id.txtReddem)
    TextView txtReddem;
    @BindView(R.id.imgPaytmPaypal)
    ImageView imgPaytmPaypal;
    @BindView(R.id.mobileNo)
    TextView mobileNo;
    @BindView(R.id.txtDescription)
    TextView txtDescription;

    GiftcardVoucharImpl giftcardimpl;

    /**
     * Start as empty strings, but onCreate overwrites all four with intent extras before they are
     * used.
     */
    String cardType="",giftcardId="",point="",imgurl="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gift_woucher_activity);
        ButterKnife.bind(this);
        giftcardimpl= new GiftcardVoucharImpl(this,this);
        txtAppbarList.setText(R.string.gift_voucher);
        Random rand = new Random();
        // nextInt(5) yields 0 to 4, selecting one of the stored banner unit ids by that index.
        int randomNum = rand.nextInt(5);

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);

        LinearLayout adContainer = findViewById(R.id.layoutViewAdd);
        if (randomNum == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (randomNum == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (randomNum == 2) {

            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (randomNum == 3) {

            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {

            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }

        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);

        // These extras drive the rest of the screen. cardType chooses the contact field and the
        // validation, and giftcardId and cardType are sent with the redeem request.
        giftcardId =getIntent().getStringExtra("giftcardId");
        cardType =getIntent().getStringExtra("cardType");
        imgurl =getIntent().getStringExtra("imgurl");
        point =getIntent().getStringExtra("point");
        // With a point extra of "500", the text reads "It will cost 500 credits to redeem this
        // Gift Voucher".
        txtDescription.setText("It will cost "+point +" credits to redeem this Gift Voucher");
        if(imgurl.length()==0){
            Picasso.with(GiftWoucherActivty.this).load(String.valueOf(getResources().getDrawable(R.drawable.bt_loading))).placeholder(getResources().getDrawable(R.drawable.bt_loading)).error(getResources().getDrawable(R.drawable.bt_loading)).into(imgPaytmPaypal);
        }
        else{
            Picasso.with(GiftWoucherActivty.this).load(imgurl).placeholder(getResources().getDrawable(R.drawable.bt_loading)).error(getResources().getDrawable(R.drawable.bt_loading)).into(imgPaytmPaypal);
        }
        // The same "0" test is used in onclcikRedeem, so the field shown here is always the field
        // that gets validated and sent.
        if(cardType.equalsIgnoreCase("0")){
            txtEmail.setVisibility(View.GONE);
            txtMobileNo.setVisibility(View.VISIBLE);
            mobileNo.setText("Mobile Number");
        }
        else{
            txtEmail.setVisibility(View.VISIBLE);
            txtMobileNo.setVisibility(View.GONE);
            mobileNo.setText("EmailId");
        }
    }

    @OnClick(R.id.txtReddem)
    public void onclcikRedeem() {
        String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        if(cardType.equalsIgnoreCase("0")){
            if (txtFirstNname.getText().toString().isEmpty() ||
                    txtLastNname.getText().toString().isEmpty() ||
                    txtMobileNo.getText().toString().isEmpty()) {

                Toast.makeText(getApplicationContext(), "Please Fill All Field", Toast.LENGTH_SHORT).show();
            }
            else if(!(txtMobileNo.getText().toString().length()==10)) {
                Toast.makeText(getApplicationContext(), "Please Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
            }
            else {
              // The fifth argument carries the mobile number here and the email in the other
              // branch, depending on cardType.
              giftcardimpl.redeemGiftCardVoucher(giftcardId,cardType,txtFirstNname.getText().toString(),
                      txtLastNname.getText().toString(),txtMobileNo.getText().toString());
            }

        }
        else{
            if (txtFirstNname.getText().toString().isEmpty() ||
                    txtLastNname.getText().toString().isEmpty() ||
                    txtEmail.getText().toString().isEmpty())
            {

                Toast.makeText(getApplicationContext(), "Please Fill All Field", Toast.LENGTH_SHORT).show();
            }

           else {
                if (txtEmail.getText().toString().matches(emailPattern)) {
                    giftcardimpl.redeemGiftCardVoucher(giftcardId,cardType,txtFirstNname.getText().toString(),
                            txtLastNname.getText().toString(),txtEmail.getText().toString());
                }
                else{
                    Toast.makeText(getApplicationContext(), "Please Enter Valid EmailId", Toast.LENGTH_SHORT).show();
                }

            }

        }

    }
    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }


    @Override
    public void showProgressDialog() {
        pd =new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * Tolerates being called when no dialog is showing, and always leaves pd null.
     */
    @Override
    public void hideProgressDialog() {

        try {
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {
            pd = null;
        }
    }

    /**
     * A successful response sets the static Preferences.isRedeem flag and closes this screen after
     * the toast. A failure only shows the message and leaves the form open for another attempt.
     */
    @Override
    public void showMessge(boolean response, String message) {

        if(response==true){
            Preferences.isRedeem = true;
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            finish();
        }
        else{
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

        }
    }
}
