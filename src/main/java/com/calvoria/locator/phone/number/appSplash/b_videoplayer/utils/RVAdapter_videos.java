/*
 * Binds a list of Videos to RecyclerView cards that show a title, a formatted duration and a
 * thumbnail, and sends play and favourite taps back to the hosting activity by list position. Both
 * click handlers cast the stored context to ListadoVideos_Activity, so a context of any other type
 * would throw ClassCastException on the first tap.
 */
package com.calvoria.locator.phone.number.appSplash.b_videoplayer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvoria.locator.phone.number.R;
import com.calvoria.locator.phone.number.appSplash.b_videoplayer.ListadoVideos_Activity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RVAdapter_videos extends RecyclerView.Adapter<RVAdapter_videos.VideoViewHolder> {
    Context c;
    /**
     * Kept by reference, not copied, so getItemCount and binding always read the caller's current
     * list.
     */
    ArrayList<Videos> lista_videos;

    public RVAdapter_videos(Context c, ArrayList<Videos> lista_videos) {
        this.c = c;
        this.lista_videos = lista_videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_2_card_view_videos, parent, false);
        return new VideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, final int position) {
        // All three card contents come from the same list index, so the title, duration and
        // thumbnail always describe one Videos entry.
        videoViewHolder.txt_titulo.setText(lista_videos.get(position).getNombre());

        // Size is in raw pixels, one twentieth of the screen width: a 1080 px wide screen gives
        // 54 px text.
        videoViewHolder.txt_titulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getResources().getDisplayMetrics().widthPixels / 20);

        //Duración (TextView)
        int duration = Integer.parseInt(lista_videos.get(position).getDuracion());
        // Minutes, then the seconds left over: 125000 ms gives 2 minutes and 125 - 120 = 5
        // seconds, shown as " 2:05". %2d pads one-digit minutes with a space, and hours are not
        // split out, so 3725000 ms shows as "62:05".
        String duracion_temp = String.format("%2d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        videoViewHolder.txt_duracion.setText(duracion_temp);

        videoViewHolder.txt_duracion.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getResources().getDisplayMetrics().widthPixels / 20);

        //Miniatura
        Bitmap miniatura = ThumbnailUtils.createVideoThumbnail(lista_videos.get(position).getRuta(), MediaStore.Images.Thumbnails.MINI_KIND);
        videoViewHolder.img_miniatura.setImageBitmap(miniatura);


        // The listener captures the position given at bind time, not the holder's current adapter
        // position.
        videoViewHolder.img_btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListadoVideos_Activity) c).abrirVideo(position);
            }
        });

        videoViewHolder.img_btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListadoVideos_Activity) c).guardarVideoFavoritos(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return lista_videos.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView img_miniatura;
        TextView txt_titulo, txt_duracion;
        ImageView img_btn_play, img_btn_fav;

        /**
         * Child views are looked up once per holder, so later binds reuse these references instead
         * of searching the card again.
         */
        VideoViewHolder(View itemView) {
            super(itemView);
            img_miniatura = (ImageView) itemView.findViewById(R.id.img_miniatura);
            txt_titulo = (TextView) itemView.findViewById(R.id.txt_titulo);
            txt_duracion = (TextView) itemView.findViewById(R.id.txt_duracion);
            img_btn_play = (ImageView) itemView.findViewById(R.id.img_btn_play);
            img_btn_fav = (ImageView) itemView.findViewById(R.id.img_btn_fav);
        }
    }
}
