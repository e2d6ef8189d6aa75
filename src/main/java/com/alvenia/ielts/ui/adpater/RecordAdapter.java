/*
 * Lists speaking answers with playback of each answer's audio through one shared MediaPlayer, and
 * reports like, share and delete taps to an LLItemClick callback. Tapping a row's play button
 * either toggles pause and resume on the loaded track or releases the old player and prepares the
 * new source asynchronously, with playback starting in onPrepared. The holders share
 * playingPosition (the loaded row, -1 for none), playingHolder (the view now showing it) and
 * mediaPrepared. While playing, a Handler whose callback is this adapter reposts a message every
 * 100 ms to move the seek bar. Completion or stopPlayer releases the player and resets the row.
 */
package com.alvenia.ielts.ui.adpater;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.alvenia.ielts.R;
import com.alvenia.ielts.bean.SpeakingAnswer;
import com.alvenia.ielts.utils.MyCacheUtil;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.AudioItemsViewHolder> implements Handler.Callback {
    /**
     * The what-code of the self-reposting seek-bar refresh message handled in handleMessage.
     */
    private static final int MSG_UPDATE_SEEK_BAR = 1845;
    private List<SpeakingAnswer> audioItems;
    private int itemLayout;
    private MediaPlayer mediaPlayer;
    private Handler uiUpdateHandler;
    /**
     * Position of the row whose audio is loaded, or -1 when none; compared with layout positions
     * in binds, clicks and recycling.
     */
    private int playingPosition;
    /**
     * Holder currently showing the loaded row; set to null when that holder is recycled, and set
     * again when that position binds.
     */
    private AudioItemsViewHolder playingHolder;
    /**
     * False from player creation until onPrepared fires; tap toggles and updatePlayingView do
     * nothing while false.
     */
    private boolean mediaPrepared;
    private Context mContext;

    /**
     * When true, every row hides its like button; takes effect on the next bind.
     */
    public Boolean hideLike = false;

    /**
     * Copies into the existing list instead of replacing it, so the list passed to the constructor
     * must be mutable.
     */
    public void setAudioItems(List<SpeakingAnswer> audioItems) {
        this.audioItems.clear();
        this.audioItems.addAll(audioItems);
        notifyDataSetChanged();
    }

    public RecordAdapter(List<SpeakingAnswer> audioItems, Context context, Integer mItemLayout) {
        this.itemLayout = mItemLayout;
        this.audioItems = audioItems;
        mContext = context;
        playingPosition = -1;
        // Bound to the constructing thread's Looper, with this adapter as its callback, so
        // handleMessage runs on that thread.
        uiUpdateHandler = new Handler(this);
    }

    @Override
    public AudioItemsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new AudioItemsViewHolder(v);
    }

    /**
     * Position is the one captured when the row was bound, not read again at click time.
     */
    public interface LLItemClick {
        /**
         * @param type     点赞:0  分享:1  删除:2
         * @param position 为当前列表的索引
         */
        void onLLItemClick(int type, int position, SpeakingAnswer speakingAnswer, View view);
    }


    /**
     * Called whenever a tap starts or resumes playback, with the tapped play button as the view.
     */
    public interface OnPlayStartLister {
        /**
         * @param position 为当前列表的索引
         */
        void onPlayStart(int position, View view);
    }

    private LLItemClick mLLItemClick;
    private OnPlayStartLister mOnPlayClickLister;

    public void setmLLItemClick(LLItemClick mLLItemClick) {
        this.mLLItemClick = mLLItemClick;
    }

    public void setmOnPlayClickLister(OnPlayStartLister mOnPlayClickLister) {
        this.mOnPlayClickLister = mOnPlayClickLister;
    }

    @Override
    public void onBindViewHolder(AudioItemsViewHolder holder, int position) {
        // A holder showing the loaded row becomes playingHolder, restoring its progress after
        // scrolling back; any other holder is reset, since it may be reused from the loaded row.
        if (position == playingPosition) {
            playingHolder = holder;
            updatePlayingView();
        } else {
            updateNonPlayingView(holder);
        }

        if (hideLike) {
            holder.llLike.setVisibility(View.GONE);
        }else{
            holder.llLike.setVisibility(View.VISIBLE);
        }

        SpeakingAnswer mSpeakingAnswer = audioItems.get(position);
        holder.tvUserName.setText(mSpeakingAnswer.getNickName());
        holder.tvTime.setText(mSpeakingAnswer.getCreateTime());

        holder.tvLikeNum.setText(mSpeakingAnswer.getLikeNum() + "");
        holder.tvAudioTime.setText(mSpeakingAnswer.getDuration() + "\'");


        Double mScore = mSpeakingAnswer.getScore();
        // The Double unboxes here; a score of exactly 0 counts as unscored and hides the score
        // block.
        if (mScore == 0) {
            holder.llFen.setVisibility(View.GONE);
        } else {
            holder.llFen.setVisibility(View.VISIBLE);
        }

        // The numeric id becomes a string to compare with the cached id, so share shows only on
        // the viewer's own answers.
        String userIdSelf = mSpeakingAnswer.getUserId() + "";
        String string = MyCacheUtil.INSTANCE.getUserId();
        if (userIdSelf.equals(string)) {
            holder.llShare.setVisibility(View.VISIBLE);
        } else {
            holder.llShare.setVisibility(View.GONE);
        }


        // Shown with Double's toString, so a score of 7 displays as 7.0 and 6.5 as 6.5.
        holder.tvPoints.setText(mScore + "");
        Glide.with(mContext)
                .load(mSpeakingAnswer.getAvatar())
                .centerCrop()
                .into(holder.ivUserHead);

        boolean isLike = mSpeakingAnswer.isLike();
        if (isLike) {
            holder.ivLike.setImageResource(R.mipmap.icon_inspiration_like_selected);
            holder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.c_00cccf));
        } else {
            holder.ivLike.setImageResource(R.mipmap.icon_speak_like);
            holder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        }


        // Listeners are set again on every bind so they capture this bind's position and item.
        holder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLLItemClick != null) {
                    mLLItemClick.onLLItemClick(0, position, mSpeakingAnswer, v);
                }
            }
        });
        // Delete is optional in the item layout; layouts without ll_del leave this field null.
        if (holder.llDel != null) {
            holder.llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLLItemClick != null) {
                        mLLItemClick.onLLItemClick(2, position, mSpeakingAnswer, v);
                    }
                }
            });
        }
        holder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLLItemClick != null) {
                    mLLItemClick.onLLItemClick(1, position, mSpeakingAnswer, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return audioItems.size();
    }

    @Override
    public void onViewRecycled(AudioItemsViewHolder holder) {
        super.onViewRecycled(holder);
        // If this holder showed the loaded row, reset it and drop the reference; resetting also
        // removes pending refresh messages, while playback itself continues.
        if (playingPosition == holder.getLayoutPosition()) {
            updateNonPlayingView(playingHolder);
            playingHolder = null;
        }
    }

    class AudioItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            SeekBar.OnSeekBarChangeListener {
        ImageView ivPlayPause;
        SeekBar sbProgress;
        LottieAnimationView mvoiceWaveView;

        TextView tvUserName;
        TextView tvLikeNum;
        ImageView ivLike;

        TextView tvTime;
        TextView tvAudioTime;
        TextView tvPoints;
        ImageView ivUserHead;

        LinearLayout llLike;
        LinearLayout llShare;
        LinearLayout llFen;
        LinearLayout llDel;

        AudioItemsViewHolder(View itemView) {
            super(itemView);
            mvoiceWaveView = itemView.findViewById(R.id.voiceWaveView);
            llLike = itemView.findViewById(R.id.llLike);
            llShare = itemView.findViewById(R.id.llShare);
            llFen = itemView.findViewById(R.id.llFen);
            llDel = itemView.findViewById(R.id.ll_del);
            ivPlayPause = itemView.findViewById(R.id.ivAudio);
            ivLike = itemView.findViewById(R.id.ivLike);
            ivPlayPause.setOnClickListener(this);
            sbProgress = itemView.findViewById(R.id.sbPlay);
            sbProgress.setOnSeekBarChangeListener(this);

            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvLikeNum = itemView.findViewById(R.id.tvLikeNum);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvAudioTime = itemView.findViewById(R.id.tvAudioTime);
            tvPoints = itemView.findViewById(R.id.tvPoints);
            ivUserHead = itemView.findViewById(R.id.ivUserHead);

        }

        @Override
        public void onClick(View v) {
            // Tap on the loaded row toggles pause and resume, and is ignored until the player is
            // prepared.
            if (getLayoutPosition() == playingPosition) {
                if (!mediaPrepared) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                    if (mOnPlayClickLister != null) {
                        mOnPlayClickLister.onPlayStart(getLayoutPosition(), v);
                    }
                }
            } else {
                // Tap on another row: record its position first, reset the old holder, release the
                // old player, then prepare the new source.
                playingPosition = getLayoutPosition();
                if (mediaPlayer != null) {
                    if (playingHolder != null) {
                        updateNonPlayingView(playingHolder);
                    }
                    mediaPlayer.release();
                }
                playingHolder = AudioItemsViewHolder.this;
                String userAudio = audioItems.get(playingPosition).getUserAudio();
                startMediaPlayer(userAudio);

                if (mOnPlayClickLister != null) {
                    mOnPlayClickLister.onPlayStart(getLayoutPosition(), v);
                }
            }
            // Before preparation this returns at once; onPrepared calls it again once the track is
            // ready.
            updatePlayingView();
        }


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user seek; setProgress calls from the refresh loop also arrive
            // here with fromUser false.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    private void updateNonPlayingView(AudioItemsViewHolder holder) {
        // Refresh messages are removed only when resetting the playing holder, so resetting other
        // rows leaves the loop running.
        if (holder == playingHolder) {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        }
        holder.sbProgress.setEnabled(false);
        holder.sbProgress.setProgress(0);
        holder.ivPlayPause.setImageResource(R.mipmap.icon_speak_play);
        holder.mvoiceWaveView.pauseAnimation();
        holder.mvoiceWaveView.setProgress(0);

    }

    private void updatePlayingView() {
        if (!mediaPrepared) {
            return;
        }
        // The seek bar range is the track length in milliseconds, so progress values map directly
        // onto seekTo positions.
        playingHolder.sbProgress.setMax(mediaPlayer.getDuration());
        playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
        playingHolder.sbProgress.setEnabled(true);
        if (mediaPlayer.isPlaying()) {
            // Starts the 100 ms refresh loop, which handleMessage keeps reposting until
            // removeMessages stops it.
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
            playingHolder.ivPlayPause.setImageResource(R.mipmap.icon_speak_play_pasue);
            playingHolder.mvoiceWaveView.playAnimation();
        } else {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            playingHolder.ivPlayPause.setImageResource(R.mipmap.icon_speak_play);
            playingHolder.mvoiceWaveView.pauseAnimation();
            playingHolder.mvoiceWaveView.setProgress(0);

        }
    }

    /**
     * Does nothing when no player exists; otherwise resets the playing row and releases the
     * player.
     */
    public void stopPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_SEEK_BAR:
                // Each tick copies the player's position to the seek bar and schedules the next
                // tick 100 ms later.
                playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                return true;
        }
        return false;
    }

    private void startMediaPlayer(String audioResId) {
        // Any exception from setting the source is caught and ignored; the player then never
        // becomes prepared, so taps on this row return early.
        try {
            // Cleared before the new player exists, so taps during preparation are ignored.
            mediaPrepared = false;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioResId);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPrepared = true;
                    mp.start();
                    if (playingHolder != null) {
                        updatePlayingView();
                    }
                }
            });
            // Returns immediately; onPrepared later starts playback and refreshes the view only if
            // a holder is still attached.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing also resets playingPosition to -1, so the next tap on this row
                    // takes the new-track path and prepares it again.
                    releaseMediaPlayer();
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * The view is reset before the player is released, because updateNonPlayingView stops the
     * refresh loop that reads from the player.
     */
    private void releaseMediaPlayer() {
        if (playingHolder != null) {
            updateNonPlayingView(playingHolder);
        }
        mediaPlayer.release();
        mediaPlayer = null;
        playingPosition = -1;
    }
}
