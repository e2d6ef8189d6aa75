#!/usr/bin/env python3
"""Writes the app's stand-in art: each drawable and mipmap that the code names gets one solid shape.

The shape's colour and form follow the resource's name (gray, green, red, play, stop...); a control's states
(STATES) each have their own colour. What the code only shows is an XML <shape>; what Compose's painterResource
loads is a <vector>; what is decoded as a bitmap (BitmapFactory, ImageBitmap.imageResource) is a small PNG of
the size it is drawn at. Images get an intrinsic size, backgrounds none (they take their view's size).
Run from the project's root: python3 tools/art.py
"""
import glob
import os
import re
import struct
import zlib

RES = 'src/main/res'
SRC = 'src/main/java'

HOME, BLACK, WHITE = '#00CCCF', '#141623', '#FFFFFF'
GRAY, LIGHT_GRAY, PALE = '#B5B8C0', '#E5E5EA', '#F5F7FB'
GREEN, RED, YELLOW, ORANGE, BLUE, PURPLE = '#10CB7D', '#FF4646', '#FFA346', '#FE6900', '#2155FF', '#7B61FF'
LIGHT = {GREEN: '#E0FFE9', RED: '#FFC2C2', YELLOW: '#FED59A', ORANGE: '#FFDCC2', HOME: '#C8F5F5',
         BLUE: '#D6E0FF', PURPLE: '#E4DEFF', GRAY: LIGHT_GRAY, BLACK: LIGHT_GRAY, '#00A3A6': '#CCF0F0',
         '#E0529C': '#FADCEB', '#5A6B8C': '#DDE2EB', '#3D9A3D': '#D8EFD8', '#8C6BFF': '#E6DFFF'}
# icons without a colour word take one of these, by name, so that neighbours differ
ICON_COLOURS = [BLUE, PURPLE, '#00A3A6', '#E0529C', '#5A6B8C', ORANGE, '#3D9A3D', '#8C6BFF']

# (words in the name, colour); the first that matches wins
COLOUR_WORDS = [
    (('white',), WHITE), (('grey', 'gray', 'huise', 'hui'), GRAY), (('black', 'heitou'), BLACK),
    (('jusebg', 'orange', 'qianju'), ORANGE), (('danhuang', 'yellow', 'vip', 'gold'), YELLOW),
    (('green', 'qianlv', 'newnew', 'good', 'true', 'gou', 'finish'), GREEN),
    (('red', 'bikao', 'bad', 'false', 'close', 'cancel', 'delete'), RED),
    (('purple',), PURPLE), (('blue',), BLUE), (('home_color', 'baoliu'), HOME),
]


def hashed(name):
    return ICON_COLOURS[sum(map(ord, name)) % len(ICON_COLOURS)]


def words(name):
    for keys, colour in COLOUR_WORDS:
        if any(k in name for k in keys):
            return colour
    return None


ORDER = ['background', 'image', 'compose', 'bitmap']  # a later use wins: it needs more of the file


def uses():
    """Each resource's uses in the sources: 'compose', 'bitmap', 'image' or 'background'."""
    kinds = {}
    files = glob.glob(SRC + '/**/*.kt', recursive=True) + glob.glob(SRC + '/**/*.java', recursive=True)
    for f in files:
        if f.endswith('/R.java') or '/databinding/' in f:
            continue
        text = open(f, encoding='utf-8', errors='ignore').read()
        for line in text.splitlines():
            for m in re.finditer(r'R\.(drawable|mipmap)\.(\w+)', line):
                key = (m.group(1), m.group(2))
                if 'decodeResource' in line or 'ImageBitmap.imageResource' in line:
                    kind = 'bitmap'
                elif 'painterResource' in text:
                    kind = 'compose'
                elif re.search(r'[Bb]ackground|progressDrawable|Indicator|bgView', line):
                    kind = 'background'
                else:
                    kind = 'image'
                kinds[key] = max(kind, kinds.get(key, kind), key=ORDER.index)
    return kinds


def radius(name):
    m = re.search(r'round_?(\d+)', name) or re.search(r'_(\d+)dp', name)
    if m:
        return int(m.group(1))
    if 'round' in name or 'button' in name or 'dlg' in name or 'dialog' in name or 'card' in name:
        return 8
    return 4


def is_round(name):
    return any(k in name for k in ('point', 'circle', 'dot', 'avatar', 'click', 'gou', 'quan', 'check', 'play', 'stop',
                                    'pasue', 'pause', 'record', 'gendu', 'selected', 'unselected', 'select'))


def colour_of(name, background):
    colour = words(name)
    if colour is None:
        if background:
            colour = PALE
        else:
            colour = hashed(name)
    return colour


def image_size(name):
    """dp: pictures are wide, icons small."""
    if name.startswith(('img_', 'banner', 'eval_ansers', 'icon_beici_xiaoqiaomen')) or name in ('bg_mine',):
        return 320, 160
    if 'avatar' in name or 'logo' in name:
        return 48, 48
    return 24, 24


# backgrounds that carry white text or stand alone keep their full colour; the rest are tints behind dark text
FULL = ('button', 'black', 'score_', 'error', 'point', 'line', 'yellow_round')
# backgrounds that the code gives white text: a full colour under it
WHITE_TEXT = ('bg_evl_commit', 'degindata_bg', 'intensive_listening_recommend', 'interset_playing', 'new_new_bg2',
              'pinxie_yinbiao', 'shape_full_tab_indicator', 'write_card', 'question_view_analysis')
# a control's states, each its own colour: (off, on, ...) as the code swaps them
STATES = {}
for names, colours in [
    (('bg_jh', 'bg_jh2'), (LIGHT_GRAY, HOME)),
    (('check_false', 'check_true'), (GRAY, GREEN)),
    (('icon_spaeking_collect', 'icon_spaeking_collect_selectde'), (GRAY, YELLOW)),
    (('icon_speak_7fen', 'icon_speak_7fen_selected'), (GRAY, YELLOW)),
    (('icon_speak_play_jua', 'icon_speak_play_ju'), (GREEN, ORANGE)),
    (('icon_speak_play', 'icon_speak_play_pasue'), (GREEN, ORANGE)),
    (('icon_speak_yincang', 'icon_speak_chakan'), (GRAY, BLUE)),
    (('icon_speak_zhankai', 'icon_speak_zhankai_a'), (BLUE, PURPLE)),
    (('icon_speaking_fy1', 'icon_speaking_fanyi22_2'), (GRAY, BLUE)),
    (('icon_speaking_play', 'icon_speaking_stop'), (GREEN, ORANGE)),
    (('icon_vip_dikuang', 'icon_vip_dikuang_selected'), (LIGHT_GRAY, YELLOW)),
    (('icon_vip_free', 'icon_vip_free_selected'), (LIGHT_GRAY, YELLOW)),
    (('icon_xiugai_1', 'icon_xiugai_2'), (GRAY, GREEN)),
    (('icon_yincang', 'icon_fanyi'), (GRAY, BLUE)),
    (('icon_gendu_stop_gray', 'icon_gendu_play', 'icon_gendu_recording', 'icon_gendu_stop'), (GRAY, GREEN, RED, ORANGE)),
    (('ic_gengduheitou', 'ic_genduzangting'), (BLACK, ORANGE)),
    (('icon_speak_bigplay', 'icon_paly_pause', 'icon_listening_stop'), (GREEN, ORANGE, RED)),
    (('icon_login_unselect', 'icon_login_select'), (GRAY, HOME)),
    (('icon_beici_unselected', 'icon_beici_selected'), (GRAY, HOME)),
    (('icon_beici_close', 'icon_beici_open'), (GRAY, BLUE)),
    (('icon_beici_play1', 'icon_beici_stop1'), (GREEN, ORANGE)),
    (('intensive_quan', 'intensive_gou'), (GRAY, GREEN)),
    (('test_ic_bad', 'test_ic_good'), (RED, GREEN)),
    (('icon_speak_like', 'icon_inspiration_like_selected'), (GRAY, RED)),
    (('icon_nva_back11', 'icon_nva_back12'), (BLACK, BLACK)),
    (('icon_mine_novip', 'icon_mine_vip'), (GRAY, YELLOW)),
    (('ic_jingting', 'ic_gendu'), (BLUE, PURPLE)),
    (('ic_jingting_fy1', 'ic_jingting_fy2', 'ic_jingting_fy3', 'ic_jingting_fy4'), (BLUE, PURPLE, GREEN, ORANGE)),
    (('item_score_no', 'item_score_seled'), (PALE, LIGHT[HOME])),
    (('mode_view_bg', 'mode_view_bg_sel'), (PALE, LIGHT[HOME])),
    (('question_view_item', 'question_view_item_select', 'question_view_item_green', 'question_view_item_red'),
     (PALE, HOME, GREEN, RED)),
    (('beici_question_view_item', 'beici_question_view_item_green', 'beici_question_view_item_red'), (PALE, GREEN, RED)),
    (('bg_textview', 'bg_textview_select'), (PALE, LIGHT[HOME])),
    (('bg_button_gray_round', 'bg_button_black_round'), (LIGHT_GRAY, BLACK)),
    (('button_bg_home_color_gray_50', 'button_bg_home_color_round_50'), (LIGHT_GRAY, HOME)),
]:
    STATES.update(zip(names, colours))
# the window of a dialog in AppCompat's dark dialog theme, whose text is white
STATES.update({'continue_dlg_bg': BLACK, 'img_beici_popbg': BLACK})
# a button whose text the code makes gray: a light one
STATES.update({'button_bg_gray_round_22': LIGHT_GRAY})


def picture(name):
    """A background or a wide picture, which text may lie on."""
    return 'bg' in name or name == 'launch_page' or image_size(name)[0] > 48


def shape(name, kind):
    if name == 'click_gif':  # a tap hint laid over a button's corner: a dot in its box's far corner, off the text
        return ('<?xml version="1.0" encoding="utf-8"?>\n'
                '<layer-list xmlns:android="http://schemas.android.com/apk/res/android">\n'
                '    <item><shape><solid android:color="#00000000" /><size android:width="48dp" android:height="48dp" /></shape></item>\n'
                '    <item android:gravity="bottom|end" android:width="14dp" android:height="14dp">\n'
                '        <shape android:shape="oval"><solid android:color="%s" /></shape>\n'
                '    </item>\n'
                '</layer-list>\n') % ORANGE
    background = kind == 'background' or picture(name)
    colour = STATES.get(name) or colour_of(name, background)
    if background and name not in STATES and colour == PALE and ('button' in name or name in WHITE_TEXT):
        colour = HOME  # a button's face, under white text
    elif background and name not in STATES and colour != WHITE and not any(k in name for k in FULL):
        colour = LIGHT.get(colour, colour)
        if colour == PALE and kind != 'background':
            colour = LIGHT[hashed(name)]
    stroke = colour in (WHITE, PALE, LIGHT_GRAY) or colour == LIGHT[HOME]
    line = 'line' in name and background
    if line and colour in (PALE, WHITE):
        colour, stroke = GRAY, False
    form = 'oval' if (is_round(name) and not background) or (background and ('point' in name or 'circle' in name)) \
        else 'rectangle'
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<shape xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:shape="%s">' % form,
             '    <solid android:color="%s" />' % colour]
    if stroke:
        lines.append('    <stroke android:width="1dp" android:color="%s" />' % (HOME if colour == LIGHT[HOME] else GRAY))
    if form == 'rectangle' and not line:
        lines.append('    <corners android:radius="%ddp" />' % radius(name))
    if kind != 'background':
        w, h = image_size(name)
        lines.append('    <size android:width="%ddp" android:height="%ddp" />' % (w, h))
    lines.append('</shape>')
    return '\n'.join(lines) + '\n'


def progress(name):
    colour = words(name) or HOME
    return ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<layer-list xmlns:android="http://schemas.android.com/apk/res/android">\n'
            '    <item android:id="@android:id/background">\n'
            '        <shape><solid android:color="%s" /><corners android:radius="4dp" /></shape>\n'
            '    </item>\n'
            '    <item android:id="@android:id/progress">\n'
            '        <clip><shape><solid android:color="%s" /><corners android:radius="4dp" /></shape></clip>\n'
            '    </item>\n'
            '</layer-list>\n') % (LIGHT_GRAY, colour)


def vector(name):
    colour = STATES.get(name) or colour_of(name, False)
    w, h = (320, 160) if name.startswith(('bg_', 'img_')) else (24, 24)
    if colour == WHITE:
        colour = GRAY
    if name.startswith(('bg_', 'img_')):
        colour = LIGHT.get(colour, PALE)
    oval = is_round(name)
    path = ('M0,%d a%d,%d 0 1,0 %d,0 a%d,%d 0 1,0 -%d,0 Z' % (h // 2, w // 2, h // 2, w, w // 2, h // 2, w)
            if oval else 'M0,0 H%d V%d H0 Z' % (w, h))
    return ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<vector xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:width="%ddp" android:height="%ddp"\n'
            '    android:viewportWidth="%d" android:viewportHeight="%d">\n'
            '    <path android:fillColor="%s" android:pathData="%s" />\n'
            '</vector>\n') % (w, h, w, h, colour, path)


def png(path, w, h, colour, oval):
    r, g, b = (int(colour[i:i + 2], 16) for i in (1, 3, 5))
    rows = b''
    for y in range(h):
        rows += b'\0'
        for x in range(w):
            inside = not oval or ((x + .5 - w / 2) / (w / 2)) ** 2 + ((y + .5 - h / 2) / (h / 2)) ** 2 <= 1
            rows += bytes((r, g, b, 255 if inside else 0))

    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data))
    with open(path, 'wb') as out:
        out.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                  + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))


def animation(name):
    return ('<?xml version="1.0" encoding="utf-8"?>\n'
            '<animation-list xmlns:android="http://schemas.android.com/apk/res/android"\n'
            '    android:oneshot="false">\n'
            '    <item android:duration="300">\n'
            '        <shape android:shape="oval"><solid android:color="%s" /><size android:width="24dp" android:height="24dp" /></shape>\n'
            '    </item>\n'
            '    <item android:duration="300">\n'
            '        <shape android:shape="oval"><solid android:color="%s" /><size android:width="24dp" android:height="24dp" /></shape>\n'
            '    </item>\n'
            '</animation-list>\n') % (GREEN, LIGHT[GREEN])


# what stands in res: (type, name) -> file
present = {}
for f in glob.glob(RES + '/drawable*/*') + glob.glob(RES + '/mipmap*/*'):
    kind = 'mipmap' if '/mipmap' in f else 'drawable'
    present[(kind, os.path.basename(f).split('.')[0])] = f
kinds = uses()
for (kind, name), old in sorted(present.items()):
    use = kinds.get((kind, name), 'background' if 'bg' in name else 'image')
    if name == 'ic_launcher':
        use = 'bitmap'
    os.remove(old)
    if use == 'bitmap':
        folder = RES + ('/mipmap-xxhdpi' if kind == 'mipmap' else '/drawable-nodpi')
        os.makedirs(folder, exist_ok=True)
        w, h = (144, 144) if name == 'ic_launcher' else (15, 45)  # launcher icon; the speed gauge's 5x15 dp needle
        png('%s/%s.png' % (folder, name), w, h, HOME if name == 'ic_launcher' else ORANGE, name == 'ic_launcher')
        continue
    folder = RES + '/' + kind
    os.makedirs(folder, exist_ok=True)
    if name.startswith('anim_'):
        text = animation(name)
    elif name.startswith('progress_bg'):
        text = progress(name)
    elif use == 'compose':
        text = vector(name)
    else:
        text = shape(name, use)
    with open('%s/%s.xml' % (folder, name), 'w') as out:
        out.write(text)
for folder in glob.glob(RES + '/drawable-nodpi') + glob.glob(RES + '/mipmap-xxhdpi'):
    if not os.listdir(folder):
        os.rmdir(folder)
