/*
 * Shows the current Wi-Fi link speed as a number and as a needle on a gauge. A background
 * AsyncTask reads WifiManager's link speed every 100 ms, and after each batch of 20 readings
 * (about two seconds) it posts the average to the UI thread. actualizarVelocidad writes the text
 * and maps the value to a needle angle added to a 225-degree rest position. The loop runs while
 * the shared volatile flag vivo is true, and leaving the screen in any way clears it.
 */
package com.calvoria.locator.phone.number.appSplash.a_wifispeed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvoria.locator.phone.number.R;
import com.revsdk.pub.in.ActivityRevSDK;
import com.revsdk.pub.in.RevSDK;

public class SpeedTest extends ActivityRevSDK {

    ImageView img_aguja;
    ImageView img_btn_ok_speed;
    TextView txt_velocidad;
    WifiManager wifiManager;
    WifiInfo wifiInfo;
    Typeface font;
    int speedMbps;
    Intent i;
    ComprobarVelocidadInternet hilo;
    int anteriorRotacion;
    /**
     * vivo is volatile because the UI thread writes it and the background loop reads it on every
     * pass.
     */
    volatile boolean vivo;

    @Override
    protected void onCreateMethodContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_1_speed_test_screen);

        setBanner(R.id.ll_huecobanner);

        vivo = true;
        anteriorRotacion = -1;

        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        img_aguja = (ImageView)findViewById(R.id.img_aguja);
        img_btn_ok_speed = (ImageView)findViewById(R.id.img_btn_ok_speed);
        txt_velocidad = (TextView)findViewById(R.id.txt_velocidad);

        // 225 degrees is the needle's zero position, and actualizarVelocidad adds its computed
        // angle on top of it.
        img_aguja.setRotation(225);

        font = Typeface.createFromAsset(getAssets(), "contador_velocidad.ttf");

        //Cambiamos el estilo de letra
        txt_velocidad.setTextColor(Color.WHITE);
        // The text size is a fixed fraction of screen width in pixels; for example, a 1080 px wide
        // screen gives 1080 / 13 = 83 px after integer division.
        txt_velocidad.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDisplayMetrics().widthPixels / 13);
        txt_velocidad.setTypeface(font);
        txt_velocidad.setText("0Mbps");

        hilo = new ComprobarVelocidadInternet();
        hilo.execute();

        img_btn_ok_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vivo = false;
                i = new Intent(SpeedTest.this, Splash_1_MainMenu.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    @Override
    protected void onBackPressedMethodContent() {
        vivo = false;
        RevSDK.onBackActivity(this, Splash_1_MainMenu.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Ends the sampling loop however the screen goes, so that it doesn't hold this activity
        // and a recreated screen's task, queued behind it, can run.
        vivo = false;
        super.onDestroy();
    }

    /**
     * For example, 72 falls in the 50..100 band: (72-50)*0.9 + 135 = 154.8 degrees, so the needle
     * is set to 379.8. Any value above 500, and any negative average, reaches the final else and
     * gets 270.
     */
    private void actualizarVelocidad(int velocidad){
        txt_velocidad.setText("" + velocidad + "Mbps");
        Log.e("velocidad", "--> " + velocidad);

        float grados;
        // Piecewise linear mapping from link speed to needle angle (0..270 degrees)
        if(velocidad == 0) grados = 0;
        else if(velocidad > 0 && velocidad <= 10) grados = (velocidad) * 4.5f ;
        else if(velocidad > 10 && velocidad <= 30) grados = (velocidad-10) * 2.25f + 45 ;
        else if(velocidad > 30 && velocidad <= 50) grados = (velocidad-30) * 2.25f + 90 ;
        else if(velocidad > 50 && velocidad <= 100) grados = (velocidad-50) * 0.9f + 135 ;
        else if(velocidad > 100 && velocidad <= 200) grados = (velocidad-100) * 0.45f + 180 ;
        else if(velocidad > 200 && velocidad <= 500) grados = (velocidad-200) * 0.15f + 225 ;
        else grados = 270;

        Log.e("GRADOS", "--> " + grados);

        img_aguja.setRotation(225);
        img_aguja.setRotation(grados + 225);
    }

    /**
     * Keeps sampling until vivo is cleared by the OK button, the back handler or onDestroy.
     */
    private class ComprobarVelocidadInternet extends AsyncTask<Void, Integer, Boolean> {

        /**
         * velocidadMedia accumulates the raw sum of the batch and cont counts its readings; only
         * the background thread touches these two, while velocidadFinal is also reset by the
         * posted UI runnable.
         */
        int velocidadMedia= 0;
        int velocidadFinal= 0;
        int cont= 0;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            while(vivo){
                if(cont < 20){
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    speedMbps = connectionInfo.getLinkSpeed();
                    Log.e("AVISO", "SPEED --> " + speedMbps);
                    velocidadMedia = velocidadMedia + speedMbps;
                    Log.e("AVISO", "SPEED MEDIA --> " + velocidadMedia);
                    cont++;
                    // Twenty 100 ms sleeps set the refresh interval at roughly two seconds. An
                    // interrupt is only printed, and the loop continues while vivo stays true.
                    try {Thread.sleep(100);}
                    catch (InterruptedException e) {e.printStackTrace();}

                }
                else{
                    // Integer division truncates; for example, a sum of 1441 over 20 readings
                    // gives 72.
                    velocidadFinal = velocidadMedia / 20;

                    // Views may only be changed on the main thread, so the result is posted there
                    // rather than applied from doInBackground.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("AVISO", "FINAL SPEED --> " + velocidadFinal);
                            actualizarVelocidad(velocidadFinal);
                            velocidadFinal = 0;
                        }
                    });

                    // The sum and the counter are cleared so that the next 20 readings form a
                    // fresh batch.
                    velocidadMedia = 0;
                    cont = 0;
                }
            }
            // The returned value only reaches onPostExecute, which does nothing with it.
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Boolean result) {
        }

        @Override
        protected void onCancelled() {

        }
    }
}
