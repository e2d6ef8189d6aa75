/*
 * Listens to player stage changes and acts only when the last song of the given list goes idle,
 * then picks what plays next from the view model's mode. Deep-study and running modes advance at
 * once. Dictation mode waits, replays the current item until its loop count is reached, and then
 * advances only if autoPlay is on. Advancing moves currentPosition forward by one, starts the next
 * item after a short delay on the main dispatcher, and asks for the next page when the new index
 * is the last loaded one.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.R
import com.lzx.starrysky.OnPlayerEventListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuiShenTingViewModelPlayMusicClosure1x1(private val list:ArrayList<SongInfo>,private val viewModel:SuiShenTingViewModel) : OnPlayerEventListener {
    override fun onPlaybackStageChange(stage: PlaybackStage) {
        // Songs are matched by songId, so any other song going idle is ignored.
        when(stage.songInfo?.songId == list.last().songId && stage.stage == PlaybackStage.IDLE){
            true ->{
                when(viewModel.realMode){
                    SuiShenTingViewModel.MODE.SHENDUXUEXI ->{

                        this.playNext(viewModel)
                    }
                    SuiShenTingViewModel.MODE.TINGXIE ->{

                        // Repeat the current item after the pause until the loop count is reached, then advance
                        viewModel.viewModelScope.launch {
                            // jigeTimes counts seconds, so it is multiplied by 1000 because delay
                            // takes milliseconds.
                            delay(viewModel.jigeTimes * 1000L)
                            // Because the count resets to 1 after the final loop, a loopTimes of 3
                            // plays the item three times: once, then once each with the count at 1
                            // and at 2, and then it advances.
                            if (viewModel.recordLoopTimes<viewModel.loopTimes){
                                viewModel.currentPosition.value?.let{
                                    viewModel.playMusic(it)
                                    viewModel.recordLoopTimes++
                                }
                            }else{
                                viewModel.recordLoopTimes=1
                                if (viewModel.autoPlay){
                                    this@SuiShenTingViewModelPlayMusicClosure1x1.playNext(viewModel)
                                }
                            }
                        }


                    }
                    SuiShenTingViewModel.MODE.PAOBU ->{
                        this.playNext(viewModel)
                    }
                    else -> {}
                }

            }
            false -> {}
        }
    }

    /**
     * The new index is captured before launching, so the delayed playMusic does not depend on when
     * the posted currentPosition update lands.
     */
    private fun playNext(model:SuiShenTingViewModel){
        model.currentPosition.value?.let {
            val currentPlayIndex = it+1
            model.viewModelScope.launch(Dispatchers.Main) {
                model.playIcon.postValue(R.mipmap.icon_beici_play1)
                delay(50)
                model.playMusic(currentPlayIndex)
            }
            model.currentPosition.postValue(currentPlayIndex)

            // With 20 loaded items, moving to index 19 triggers getNextPage so more items load
            // before the list runs out.
            if (currentPlayIndex == model.voiceList.size - 1) {
                model.getNextPage()
            }
        }
    }
}
