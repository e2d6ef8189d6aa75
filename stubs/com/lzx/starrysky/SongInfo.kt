// Stand-in for StarrySky's SongInfo (com.lzx.starrysky): one entry of the play list, an id and the address of its audio.
package com.lzx.starrysky

class SongInfo(var songId: String = "", var songUrl: String = "")
