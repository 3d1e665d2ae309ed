import os,re,sys,shutil
# usage: resprep.py AARS_DIR OUT_DIR ; copies res of each aar (skipping support/arch libs), expands <macro>, writes order file
aars,out=sys.argv[1],sys.argv[2]
shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
skip=re.compile(r'^(com\.android\.support\.|android\.arch\.)')
macros={}
MAXAPI=int(os.environ.get('MAXAPI','33'))
libs=[]
for d in sorted(os.listdir(aars)):
    res=os.path.join(aars,d,'res')
    if skip.match(d) or not os.path.isdir(res) or not os.listdir(res): continue
    m=re.search(r'package="([^"]+)"',open(os.path.join(aars,d,'AndroidManifest.xml')).read())
    libs.append((d,m.group(1)))
    shutil.copytree(res,os.path.join(out,d))
    for q in os.listdir(os.path.join(out,d)):
        mm=re.search(r'-v(\d+)$',q)
        if mm and int(mm.group(1))>MAXAPI: shutil.rmtree(os.path.join(out,d,q)); print('dropped',d,q)
for d,_ in libs:
    for root,_,files in os.walk(os.path.join(out,d)):
        for f in files:
            if not f.endswith('.xml') or '/values' not in root: continue
            p=os.path.join(root,f); s=open(p,encoding='utf8').read()
            for n,v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>',s,re.S): macros[n]=v.strip()
            if '<macro' in s:
                s=re.sub(r'\s*<macro name="[^"]+">.*?</macro>','',s,flags=re.S); open(p,'w',encoding='utf8').write(s)
def expand(v):
    for _ in range(5): v=re.sub(r'@macro/([\w.]+)',lambda m: macros[m.group(1)],v)
    return v
for d,_ in libs:
    for root,_,files in os.walk(os.path.join(out,d)):
        for f in files:
            if not f.endswith('.xml'): continue
            p=os.path.join(root,f); s=open(p,encoding='utf8').read()
            t=expand(s) if '@macro/' in s else s
            # Debian's framework-res (API 29) has no android:attr/lStar (API 31): a local attr of the same
            # R field name (..._android_lStar) stands in the styleable, and colour files drop its uses
            t=re.sub(r'<attr name="android:lStar"\s*/>','<attr name="android_lStar" format="float"/>',t); t=re.sub(r'\s+android:lStar="[^"]*"','',t)
            if t!=s: open(p,'w',encoding='utf8').write(t)
open(os.path.join(out,'libs.txt'),'w').write('\n'.join(f'{d} {p}' for d,p in libs)+'\n')
print(len(libs),'libs',len(macros),'macros')
